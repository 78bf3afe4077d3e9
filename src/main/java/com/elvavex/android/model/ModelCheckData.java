/*
 * Keeps is_fav as text, so test it with equals rather than as a boolean.
 */
package com.elvavex.android.model;

public class ModelCheckData {
    public String is_fav;

    public String getIs_fav() {
        return is_fav;
    }

    public void setIs_fav(String is_fav) {
        this.is_fav = is_fav;
    }
}
