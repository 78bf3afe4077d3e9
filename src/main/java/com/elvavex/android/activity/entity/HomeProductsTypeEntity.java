/*
 * Models a home-screen payload as a tree of plain mutable holders. A status envelope (result,
 * msg_code, msg, time) wraps a DataBean, which holds a list of AdBean entries, and each AdBean
 * holds its own list of ItemBean entries. None of the classes declares a constructor, validation
 * or defaults, so every reference starts null and every int starts 0 until a setter assigns it.
 * Getters hand back the stored references directly. Each level's toString delegates to the level
 * below, so printing the root renders the whole tree.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

public class HomeProductsTypeEntity {

    private String result;
    /**
     * Kept as an int, so a value that was never set reads as 0 and cannot be told apart from a
     * real code of 0.
     */
    private int msg_code;
    private String msg;
    private int time;
    /**
     * Null until setData is called. A chain such as getData().getAd() on an unfilled object then
     * throws NullPointerException, so callers must check each level.
     */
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

    @Override
    public String toString() {
        // Builds the text by string concatenation, which prints null strings as the word null
        // inside the quotes and calls DataBean.toString for data. For example, result "ok" with
        // nothing else set gives HomeProductsTypeEntity{result='ok', msg_code=0, msg='null',
        // time=0, data=null}.
        return "HomeProductsTypeEntity{" +
                "result='" + result + '\'' +
                ", msg_code=" + msg_code +
                ", msg='" + msg + '\'' +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    public static class DataBean {
        /**
         * Stored and returned as the same list object with no copy, so a list passed to setAd and
         * changed later is seen here too. It stays null when never set.
         */
        private List<AdBean> ad;

        public List<AdBean> getAd() {
            return ad;
        }

        public void setAd(List<AdBean> ad) {
            this.ad = ad;
        }

        @Override
        public String toString() {
            return "DataBean{" +
                    "ad=" + ad +
                    '}';
        }

        /**
         * Carries the same target fields as ItemBean (image_id through gallery_filter, with the
         * same types), plus ad_name and a nested item list. It has no image_url, which only
         * ItemBean holds. The two classes share no supertype, so code handling both must read each
         * one's getters separately.
         */
        public static class AdBean {

            private String ad_name;
            private String image_id;
            private String link_type;
            /**
             * shop_id is an int while goods_id is a String, so comparing them takes different
             * operations (== for the int, equals for the String).
             */
            private int shop_id;
            private String gallery_tag;
            private String gallery_cat;
            private String gallery_keyword;
            private String goods_id;
            private String gallery_filter;
            /**
             * Printed by toString through List.toString, which calls ItemBean.toString for each
             * element. A null list prints as null and an empty one as [].
             */
            private List<ItemBean> item;

            public String getAd_name() {
                return ad_name;
            }

            public void setAd_name(String ad_name) {
                this.ad_name = ad_name;
            }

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

            public List<ItemBean> getItem() {
                return item;
            }

            public void setItem(List<ItemBean> item) {
                this.item = item;
            }

            @Override
            public String toString() {
                // Nests the item list's text inside this one. An AdBean with two items therefore
                // prints as AdBean{..., item=[ItemBean{...}, ItemBean{...}]}, which can grow long
                // for large lists.
                return "AdBean{" +
                        "ad_name='" + ad_name + '\'' +
                        ", image_id='" + image_id + '\'' +
                        ", link_type='" + link_type + '\'' +
                        ", shop_id=" + shop_id +
                        ", gallery_tag='" + gallery_tag + '\'' +
                        ", gallery_cat='" + gallery_cat + '\'' +
                        ", gallery_keyword='" + gallery_keyword + '\'' +
                        ", goods_id='" + goods_id + '\'' +
                        ", gallery_filter='" + gallery_filter + '\'' +
                        ", item=" + item +
                        '}';
            }

            /**
             * Leaf of the tree. It holds no list, so its toString ends the recursion started at
             * the root.
             */
            public static class ItemBean {

                private String image_id;
                private String link_type;
                private int shop_id;
                private String gallery_tag;
                private String gallery_cat;
                private String gallery_keyword;
                private String goods_id;
                private String gallery_filter;
                /**
                 * The one field here that AdBean lacks.
                 */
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

                @Override
                public String toString() {
                    // Unset fields still appear in the output. An item with only image_url set to
                    // "a.png" prints image_id='null', link_type='null', shop_id=0 and so on,
                    // ending with image_url='a.png'.
                    return "ItemBean{" +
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
}
