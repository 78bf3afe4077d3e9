/*
 * Holds one goods entry as a flat set of String fields that can be read either directly as public
 * fields or through getters and setters acting on the same field. No method checks or converts a
 * value, so numbers such as price, nums, weight and subtotal stay text, and any field never set
 * stays null. toString gathers every field into one readable line.
 */
package com.elvavex.android.model;

public class GetCartNumDataCartShopsgoods {

    //是否可用小云令
    public String is_xyl_buy;
    //所需小云令
    public String buy_xyl;

    /**
     * Each getter returns the field exactly as it was last set, or null if nothing set it. Each
     * setter overwrites the field with no check, so an empty or null string is kept as given.
     */
    public String getIs_xyl_buy() {
        return is_xyl_buy;
    }

    public void setIs_xyl_buy(String is_xyl_buy) {
        this.is_xyl_buy = is_xyl_buy;
    }

    public String getBuy_xyl() {
        return buy_xyl;
    }

    public void setBuy_xyl(String buy_xyl) {
        this.buy_xyl = buy_xyl;
    }

    //是否为小云令商品
    public String is_xyl_goods;
    //赠送小云令数量
    public String xyl;
    //小云令类型
    public String xyl_buy_type;

    public String getIs_xyl_goods() {
        return is_xyl_goods;
    }

    public void setIs_xyl_goods(String is_xyl_goods) {
        this.is_xyl_goods = is_xyl_goods;
    }

    public String getXyl() {
        return xyl;
    }

    public void setXyl(String xyl) {
        this.xyl = xyl;
    }

    public String getXyl_buy_type() {
        return xyl_buy_type;
    }

    public void setXyl_buy_type(String xyl_buy_type) {
        this.xyl_buy_type = xyl_buy_type;
    }

    //预定租金
    public String buy_advance;

    public String getBuy_advance() {
        return buy_advance;
    }

    public void setBuy_advance(String buy_advance) {
        this.buy_advance = buy_advance;
    }

    /**
     * 美豆相关
     */
    public String is_mbcoin_buy;
    /**
     * This field also falls under the heading above is_mbcoin_buy. Like every field here, it is
     * stored as text and never parsed in this class.
     */
    public String buy_mbcoin;

    public String getIs_mbcoin_buy() {
        return is_mbcoin_buy;
    }

    public void setIs_mbcoin_buy(String is_mbcoin_buy) {
        this.is_mbcoin_buy = is_mbcoin_buy;
    }

    public String getBuy_mbcoin() {
        return buy_mbcoin;
    }

    public void setBuy_mbcoin(String buy_mbcoin) {
        this.buy_mbcoin = buy_mbcoin;
    }

    /**
     * The fields from obj_ident to img_s_url have no comment and hold text, ids included.
     * Comparing two of these values needs equals rather than ==.
     */
    public String obj_ident;
    public String shop_id;
    public String cat_id;
    public String goods_id;
    public String product_id;
    public String bn;
    public String name;
    public String spec_name;
    public String red_dis_percent;
    public String red_dis_amount;
    public String is_red5;
    public String red_mbcoin;
    public String weight;
    /**
     * A caller must parse price, nums, subtotal and subtotal_weight before doing arithmetic. For
     * example, nums "2" gives 2 through Integer.parseInt, while null or "" throws
     * NumberFormatException.
     */
    public String price;
    public String nums;
    public String subtotal;
    public String subtotal_weight;
    public String img_s_url;

    public String getObj_ident() {
        return obj_ident;
    }

    public void setObj_ident(String obj_ident) {
        this.obj_ident = obj_ident;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getBn() {
        return bn;
    }

    public void setBn(String bn) {
        this.bn = bn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getRed_dis_percent() {
        return red_dis_percent;
    }

    public void setRed_dis_percent(String red_dis_percent) {
        this.red_dis_percent = red_dis_percent;
    }

    public String getRed_dis_amount() {
        return red_dis_amount;
    }

    public void setRed_dis_amount(String red_dis_amount) {
        this.red_dis_amount = red_dis_amount;
    }

    public String getIs_red5() {
        return is_red5;
    }

    public void setIs_red5(String is_red5) {
        this.is_red5 = is_red5;
    }

    public String getRed_mbcoin() {
        return red_mbcoin;
    }

    public void setRed_mbcoin(String red_mbcoin) {
        this.red_mbcoin = red_mbcoin;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public String getSubtotal_weight() {
        return subtotal_weight;
    }

    public void setSubtotal_weight(String subtotal_weight) {
        this.subtotal_weight = subtotal_weight;
    }

    public String getImg_s_url() {
        return img_s_url;
    }

    public void setImg_s_url(String img_s_url) {
        this.img_s_url = img_s_url;
    }

    /**
     * Lists every field, from obj_ident through img_s_url, then the mbcoin, xyl and buy_advance
     * fields, each wrapped in single quotes. An unset field prints as name='null', which looks the
     * same as the literal text null.
     */
    @Override
    public String toString() {
        return "GetCartNumDataCartShopsgoods{" +
                "obj_ident='" + obj_ident + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", cat_id='" + cat_id + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", bn='" + bn + '\'' +
                ", name='" + name + '\'' +
                ", spec_name='" + spec_name + '\'' +
                ", red_dis_percent='" + red_dis_percent + '\'' +
                ", red_dis_amount='" + red_dis_amount + '\'' +
                ", is_red5='" + is_red5 + '\'' +
                ", red_mbcoin='" + red_mbcoin + '\'' +
                ", weight='" + weight + '\'' +
                ", price='" + price + '\'' +
                ", nums='" + nums + '\'' +
                ", subtotal='" + subtotal + '\'' +
                ", subtotal_weight='" + subtotal_weight + '\'' +
                ", img_s_url='" + img_s_url + '\'' +
                ", buy_mbcoin='" + buy_mbcoin + '\'' +
                ", is_mbcoin_buy='" + is_mbcoin_buy + '\'' +
                ", is_xyl_buy='" + is_xyl_buy + '\'' +
                ", buy_xyl='" + buy_xyl + '\'' +
                ", is_xyl_goods='" + is_xyl_goods + '\'' +
                ", xyl='" + xyl + '\'' +
                ", xyl_buy_type='" + xyl_buy_type + '\'' +
                ", buy_advance='" + buy_advance + '\'' +
                '}';
    }
}
