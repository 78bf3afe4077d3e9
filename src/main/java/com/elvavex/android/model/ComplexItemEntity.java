package com.elvavex.android.model;

/**
 * One notice of the merchant page's marquee (content/artlist item).
 */
public class ComplexItemEntity {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
