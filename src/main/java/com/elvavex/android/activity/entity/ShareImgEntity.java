/*
 * Holds the response with the member's referral picture. Unlike its neighbours it keeps no result
 * or msg, only data.
 */
package com.elvavex.android.activity.entity;

/**
 * The member's referral picture (data.avatar_image_url).
 */
public class ShareImgEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when never set, so callers check it before use.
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
