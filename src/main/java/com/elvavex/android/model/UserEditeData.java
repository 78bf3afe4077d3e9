/*
 * Holds one obj_ident string; the field is public, so direct writes skip setObj_ident.
 */
package com.elvavex.android.model;

public class UserEditeData {
    public String obj_ident;

    public String getObj_ident() {
        return obj_ident;
    }

    public void setObj_ident(String obj_ident) {
        this.obj_ident = obj_ident;
    }

}
