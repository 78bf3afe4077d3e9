/*
 * Holds one goods entry: ids, name and brief, prices, stock, image references, red_ discount
 * values and several purchase flags and amounts. Every field is a public String with a getter and
 * setter that only read or assign it, so flags such as is_brand_goods compare as text and amounts
 * must be parsed before arithmetic. Three fields, buy_count, vimage_s_url and image_m_url, are
 * declared after the accessors that use them, which Java allows because member order does not
 * affect field access.
 */
package com.elvavex.android.model.data;

public class HomeTypeModelDataGoodsList {
    /**
     * cost sits beside price and mktprice; the class keeps all three as separate strings and
     * derives none of them from another.
     */
    public String cost;
    // 品牌商品
    public String is_brand_goods;
    // 是否可以用线元购买
    public String is_xyl_buy;
    // 可以线元购买数量
    public String buy_xyl;
    // 是否是线元商品
    public String is_xyl_goods;
    // 线元商品价格
    public String xyl;
    // 购买时线元
    public String xyl_buy_type;
    // 复消币
    public String buy_advance;
    // 是否可以用活动币购买
    public String is_mbcoin_buy;
    // 可用购买的活动币数量
    public String buy_mbcoin;
    /**
     * goods_id and shop_id are independent text values, and nothing here checks that they belong
     * together.
     */
    public String goods_id;
    public String bn;
    public String name;
    public String brief;
    /**
     * mktprice and price are both strings, so a caller comparing them must parse each one first;
     * comparing them as text orders by characters, so 9.00 sorts after 10.00.
     */
    public String mktprice;
    public String price;
    /**
     * store is kept as text; a null value means it was never set, not that stock is zero.
     */
    public String store;
    public String spec_type;
    public String image_default_id;
    public String shop_id;
    /**
     * red_dis_percent, red_dis_amount, is_red5 and red_mbcoin are stored independently, and none
     * of them is computed from price here.
     */
    public String red_dis_percent;
    public String red_dis_amount;
    public String is_red5;
    public String red_mbcoin;

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getIs_brand_goods() {
        return is_brand_goods;
    }

    public void setIs_brand_goods(String is_brand_goods) {
        this.is_brand_goods = is_brand_goods;
    }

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

    public String getBuy_advance() {
        return buy_advance;
    }

    public void setBuy_advance(String buy_advance) {
        this.buy_advance = buy_advance;
    }

    /**
     * The accessors for buy_mbcoin come before those for is_mbcoin_buy, the reverse of the field
     * order; this order has no effect on behaviour.
     */
    public String getBuy_mbcoin() {
        return buy_mbcoin;
    }

    public void setBuy_mbcoin(String buy_mbcoin) {
        this.buy_mbcoin = buy_mbcoin;
    }

    public String getIs_mbcoin_buy() {
        return is_mbcoin_buy;
    }

    public void setIs_mbcoin_buy(String is_mbcoin_buy) {
        this.is_mbcoin_buy = is_mbcoin_buy;
    }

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

    /**
     * Reads a field declared at the bottom of the class; moving those declarations does not change
     * this getter.
     */
    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getVimage_s_url() {
        return vimage_s_url;
    }

    public void setVimage_s_url(String vimage_s_url) {
        this.vimage_s_url = vimage_s_url;
    }

    public String getImage_m_url() {
        return image_m_url;
    }

    public void setImage_m_url(String image_m_url) {
        this.image_m_url = image_m_url;
    }

    /**
     * These three are public like the rest, so callers can set them directly without the setters
     * above.
     */
    public String buy_count;
    public String vimage_s_url;
    public String image_m_url;

}
