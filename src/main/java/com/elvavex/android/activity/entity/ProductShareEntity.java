/*
 * Holds the response for a product's share picture: a result flag, a message and a data object
 * with one image address.
 */
package com.elvavex.android.activity.entity;

/**
 * Share picture of a product (data.avatar_image_url).
 */
public class ProductShareEntity {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set, and no check is made on its form. Callers test for null or empty before
         * loading it.
         */
        private String avatar_image_url;

        public String getAvatar_image_url() {
            return avatar_image_url;
        }

        public void setAvatar_image_url(String avatar_image_url) {
            this.avatar_image_url = avatar_image_url;
        }
    }
}
