package com.elvavex.android.model;

/**
 * Whether the member has collected a product (member/checkfavgoods): data.is_fav is "true" or
 * "false".
 */
public class CheckFav extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String is_fav;

        public String getIs_fav() {
            return is_fav;
        }

        public void setIs_fav(String is_fav) {
            this.is_fav = is_fav;
        }
    }
}
