package com.elvavex.android.model;

/**
 * One cell of the second personal-centre icon grid (GlidCenterAdapter2): just its title.
 */
public class CentenModel2 {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
