package com.elvavex.android.model;

/**
 * Answer of a picture upload (member/uploadimg): data.image_id names the stored picture.
 */
public class ModelData extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String image_id;

        public String getImage_id() {
            return image_id;
        }

        public void setImage_id(String image_id) {
            this.image_id = image_id;
        }
    }
}
