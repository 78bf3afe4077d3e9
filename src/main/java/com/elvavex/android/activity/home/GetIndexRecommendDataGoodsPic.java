/*
 * Groups eight string values, among them an image url and goods and shop ids, into one object with
 * a getter and setter for each. It does no checking or conversion, so each value stays null until
 * it is assigned.
 */
package com.elvavex.android.activity.home;

/**
 * The fields are public as well as wrapped by accessors. Reading or writing a field directly has
 * the same effect as going through its getter or setter.
 */
public class GetIndexRecommendDataGoodsPic {
    public String image_url;
    public String goods_id;
    public String gallery_keyword;
    public String gallery_cat;
    public String gallery_tag;
    public String image_id;
    public String link_type;
    public String shop_id;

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

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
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

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
