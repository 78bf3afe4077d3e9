/*
 * Holds twenty private String fields for one goods entry, each with a get/set pair. The field set
 * matches HomeModel's GoodsListBean exactly, so values copy across by pairing same-named
 * accessors. Nothing is derived, validated or converted, so every number, flag and id arrives and
 * leaves as text.
 */
package com.elvavex.android.model;

public class HorderModelDataPicgoodsPicGoodList {
    private String goods_id;
    private String bn;
    private String name;
    private String brief;
    /**
     * mktprice and price are separate texts, and no relation between them is enforced. To compute
     * a difference, parse both: "12.50" and "9.90" give about 2.6 as doubles after
     * Double.parseDouble, but a null in either throws.
     */
    private String mktprice;
    private String price;
    /**
     * store is text, so "9".compareTo("10") is positive, and sorting by the raw String puts 9
     * after 10.
     */
    private String store;
    private String spec_type;
    private String image_default_id;
    private String shop_id;
    /**
     * red_dis_percent and red_dis_amount are stored side by side, but neither is computed from the
     * other or from price.
     */
    private String red_dis_percent;
    private String red_dis_amount;
    /**
     * is_red5, is_brand_goods and is_mbcoin_buy are String flags: test them with equals, and
     * expect null to match no value.
     */
    private String is_red5;
    private String red_mbcoin;
    /**
     * buy_count is text like store, so parse it before adding counts together; concatenating "2"
     * and "3" gives "23".
     */
    private String buy_count;
    private String is_brand_goods;
    private String is_mbcoin_buy;
    private String buy_mbcoin;
    /**
     * The two image URL sizes are kept apart; a null image_m_url does not fall back to image_s_url
     * or image_default_id.
     */
    private String image_s_url;
    private String image_m_url;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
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

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getSpec_type() {
        return spec_type;
    }

    public void setSpec_type(String spec_type) {
        this.spec_type = spec_type;
    }

    public String getImage_default_id() {
        return image_default_id;
    }

    public void setImage_default_id(String image_default_id) {
        this.image_default_id = image_default_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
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

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getIs_brand_goods() {
        return is_brand_goods;
    }

    public void setIs_brand_goods(String is_brand_goods) {
        this.is_brand_goods = is_brand_goods;
    }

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

    public String getImage_s_url() {
        return image_s_url;
    }

    public void setImage_s_url(String image_s_url) {
        this.image_s_url = image_s_url;
    }

    public String getImage_m_url() {
        return image_m_url;
    }

    /**
     * Stores the argument as given, null included; the getter returns exactly that.
     */
    public void setImage_m_url(String image_m_url) {
        this.image_m_url = image_m_url;
    }

}
