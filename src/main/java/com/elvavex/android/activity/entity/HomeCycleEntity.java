/*
 * Holds a response envelope whose data carries a list of CarouselBean records, each pairing an
 * image_id and image_url with link_type, shop_id, goods_id and gallery fields. Unlike HomeAds, msg
 * is typed String here. All three levels override toString, so one call prints the whole nesting.
 * Getters return stored values and references unchanged, and setters store their argument with no
 * checks.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

public class HomeCycleEntity {

    private String result;
    private int msg_code;
    /**
     * A String here, so toString wraps it in single quotes and a null msg prints as msg='null'.
     */
    private String msg;
    private int time;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getMsg_code() {
        return msg_code;
    }

    public void setMsg_code(int msg_code) {
        this.msg_code = msg_code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Example: result "ok", msg_code 0, msg "x", time 0 and data null print as
     * HomeCycleEntity{result='ok', msg_code=0, msg='x', time=0, data=null}.
     */
    @Override
    public String toString() {
        return "HomeCycleEntity{" +
                "result='" + result + '\'' +
                ", msg_code=" + msg_code +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Null until setCarousel is called. getCarousel hands back this same list, so edits
         * through the returned reference change the entity.
         */
        private List<CarouselBean> carousel;

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        /**
         * The carousel list prints through its own toString, which prints each CarouselBean; an
         * empty ArrayList gives DataBean{carousel=[]}.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "carousel=" + carousel +
                    '}';
        }

        public static class CarouselBean {
            private String image_id;
            private String link_type;
            /**
             * The only int field in CarouselBean; when unset it prints as shop_id=0, unquoted,
             * unlike the quoted String fields.
             */
            private int shop_id;
            private String gallery_tag;
            private String gallery_cat;
            private String gallery_keyword;
            private String goods_id;
            private String gallery_filter;
            private String image_url;

            public String getImage_id() {
                return image_id;
            }

            public void setImage_id(String image_id) {
                this.image_id = image_id;
            }

            public String getLink_type() {
                return link_type;
            }

            public void setLink_type(String link_type) {
                this.link_type = link_type;
            }

            public int getShop_id() {
                return shop_id;
            }

            public void setShop_id(int shop_id) {
                this.shop_id = shop_id;
            }

            public String getGallery_tag() {
                return gallery_tag;
            }

            public void setGallery_tag(String gallery_tag) {
                this.gallery_tag = gallery_tag;
            }

            public String getGallery_cat() {
                return gallery_cat;
            }

            public void setGallery_cat(String gallery_cat) {
                this.gallery_cat = gallery_cat;
            }

            public String getGallery_keyword() {
                return gallery_keyword;
            }

            public void setGallery_keyword(String gallery_keyword) {
                this.gallery_keyword = gallery_keyword;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGallery_filter() {
                return gallery_filter;
            }

            public void setGallery_filter(String gallery_filter) {
                this.gallery_filter = gallery_filter;
            }

            public String getImage_url() {
                return image_url;
            }

            public void setImage_url(String image_url) {
                this.image_url = image_url;
            }

            /**
             * Prints all nine fields in declaration order. A null String field shows as 'null' in
             * quotes, for example image_url='null'.
             */
            @Override
            public String toString() {
                return "CarouselBean{" +
                        "image_id='" + image_id + '\'' +
                        ", link_type='" + link_type + '\'' +
                        ", shop_id=" + shop_id +
                        ", gallery_tag='" + gallery_tag + '\'' +
                        ", gallery_cat='" + gallery_cat + '\'' +
                        ", gallery_keyword='" + gallery_keyword + '\'' +
                        ", goods_id='" + goods_id + '\'' +
                        ", gallery_filter='" + gallery_filter + '\'' +
                        ", image_url='" + image_url + '\'' +
                        '}';
            }
        }
    }
}
