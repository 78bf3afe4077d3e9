/*
 * Holds nine private String fields for one picture, with a get/set pair for each and no other
 * logic. Its fields match HomeModel's PicBean name for name and type for type.
 */
package com.elvavex.android.model;

public class HorderModelDataPicgoodsPic {
    private String image_id;
    private String link_type;
    /**
     * shop_id is a String here, whereas HorModel's PicBean keeps it as an int. Moving a value
     * between them needs a conversion, which fails on null or non-numeric text.
     */
    private String shop_id;
    private String gallery_tag;
    private String gallery_cat;
    private String gallery_keyword;
    private String goods_id;
    private String gallery_filter;
    /**
     * image_url is independent of image_id; setting one does not change or check the other.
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

    public String getGallery_filter() {
        return gallery_filter;
    }

    public void setGallery_filter(String gallery_filter) {
        this.gallery_filter = gallery_filter;
    }

    public String getImage_url() {
        return image_url;
    }

    /**
     * Like the other setters, this stores whatever it receives, null included, without trimming or
     * checking.
     */
    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

}
