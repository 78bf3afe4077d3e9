package com.elvavex.android.model;

/**
 * One cell of the personal-centre icon grid (GlidCenterAdapter): just its title.
 */
public class CentenModel {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
