/*
 * Holds six public String fields for one image entry, each also reachable through a get/set pair.
 */
package com.elvavex.android.model;

public class HomeTypeUrl {

    public String image_url;
    /**
     * is_default is text rather than a boolean, so callers test it with a String comparison; it is
     * null when unset.
     */
    public String is_default;
    /**
     * image_url and the three sized URLs are independent fields; nothing here falls back from a
     * missing size to another.
     */
    public String image_l_url;
    public String image_m_url;
    public String image_s_url;
    public String image_id;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }

    public String getImage_id() {
        return image_id;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public String getImage_s_url() {
        return image_s_url;
    }

    public void setImage_s_url(String image_s_url) {
        this.image_s_url = image_s_url;
    }

    public String getImage_m_url() {
        return image_m_url;
    }

    public void setImage_m_url(String image_m_url) {
        this.image_m_url = image_m_url;
    }

    public String getImage_l_url() {
        return image_l_url;
    }

    public void setImage_l_url(String image_l_url) {
        this.image_l_url = image_l_url;
    }

}
