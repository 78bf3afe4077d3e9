/*
 * Models a paged goods list: GetListModelBottom holds one DataBean, which pairs a page_count
 * string with a list of ListBean items, each a flat record of goods fields kept as text. Data
 * flows top-down through getData, getList and the ListBean getters. toString at each level nests
 * the next level's output, so printing the outer object prints the whole tree. Nothing here parses
 * page_count or any price, or guards against null, so a missing data, list or field simply reads
 * back as null.
 */
package com.elvavex.android.model;

import java.util.List;

public class GetListModelBottom extends Common {

    /**
     * Outside code reaches this private field through getData and setData. It stays null until
     * set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Prints data through DataBean.toString, so the output nests the page count and every list
     * item. A null data prints as data=null.
     */
    @Override
    public String toString() {
        return "GetListModelBottom{" +
                "data=" + data +
                '}';
    }

    /**
     * This is a static nested class, so it can be created without an outer instance, as new
     * GetListModelBottom.DataBean().
     */
    public static class DataBean {

        /**
         * The page count is kept as text, so a caller comparing it with a page number must parse
         * it first, turning "3" into 3. The caller must also handle null or non-numeric values
         * itself.
         */
        private String page_count;
        /**
         * getList returns this same list reference, so adding or removing items through it changes
         * this DataBean. The list is null, not empty, when never set.
         */
        private List<ListBean> list;

        public String getPage_count() {
            return page_count;
        }

        public void setPage_count(String page_count) {
            this.page_count = page_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * For a standard java.util list, the list's own toString renders each element with
         * ListBean.toString inside square brackets, as list=[ListBean{...}, ListBean{...}]. An
         * empty list prints list=[].
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "page_count='" + page_count + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * Record for one goods entry. It mixes six public fields (the commented xyl and
         * buy_advance ones) with private fields behind getters and setters, and both kinds hold
         * plain text.
         */
        public static class ListBean {

            //是否可用小云令
            public String is_xyl_buy;
            //所需小云令
            public String buy_xyl;
            //是否为小云令商品
            public String is_xyl_goods;
            //赠送小云令数量
            public String xyl;
            //小云令类型
            public String xyl_buy_type;
            //预定租金
            public String buy_advance;

            /**
             * The private fields from goods_id through cost are set through the setters below.
             * None is parsed, trimmed or checked, so ids and prices stay exactly the strings
             * given.
             */
            private String goods_id;
            private String bn;
            private String name;
            private String brief;
            private String mktprice;
            private String price;
            private String store;
            private String spec_type;
            private String image_default_id;
            private String shop_id;
            private String red_dis_percent;
            private String red_dis_amount;
            private String is_red5;
            private String red_mbcoin;
            private String buy_count;
            private String is_brand_goods;
            private String is_mbcoin_buy;
            private String buy_mbcoin;
            private String image_s_url;
            private String image_m_url;
            /**
             * cost has its accessors placed ahead of toString. It is the one field that toString
             * leaves out, so printed ListBean text shows no cost.
             */
            private String cost;

            public String getCost() {
                return cost;
            }

            public void setCost(String cost) {
                this.cost = cost;
            }

            /**
             * Lists goods_id through image_m_url, then the six public xyl and buy_advance fields,
             * each in single quotes. A null field prints as 'null'.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "goods_id='" + goods_id + '\'' +
                        ", bn='" + bn + '\'' +
                        ", name='" + name + '\'' +
                        ", brief='" + brief + '\'' +
                        ", mktprice='" + mktprice + '\'' +
                        ", price='" + price + '\'' +
                        ", store='" + store + '\'' +
                        ", spec_type='" + spec_type + '\'' +
                        ", image_default_id='" + image_default_id + '\'' +
                        ", shop_id='" + shop_id + '\'' +
                        ", red_dis_percent='" + red_dis_percent + '\'' +
                        ", red_dis_amount='" + red_dis_amount + '\'' +
                        ", is_red5='" + is_red5 + '\'' +
                        ", red_mbcoin='" + red_mbcoin + '\'' +
                        ", buy_count='" + buy_count + '\'' +
                        ", is_brand_goods='" + is_brand_goods + '\'' +
                        ", is_mbcoin_buy='" + is_mbcoin_buy + '\'' +
                        ", buy_mbcoin='" + buy_mbcoin + '\'' +
                        ", image_s_url='" + image_s_url + '\'' +
                        ", image_m_url='" + image_m_url + '\'' +
                        ", is_xyl_buy='" + is_xyl_buy + '\'' +
                        ", buy_xyl='" + buy_xyl + '\'' +
                        ", is_xyl_goods='" + is_xyl_goods + '\'' +
                        ", xyl='" + xyl + '\'' +
                        ", xyl_buy_type='" + xyl_buy_type + '\'' +
                        ", buy_advance='" + buy_advance + '\'' +
                        '}';
            }

            /**
             * The public fields above also have accessors. Reading a field directly and calling
             * its getter give the same value, and either way of writing replaces it for both.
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

            /**
             * mktprice and price are separate text values. Nothing here relates them or checks
             * that either is numeric, so a caller comparing them must parse both first.
             */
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

            /**
             * Before any numeric use, store must be parsed. Integer.parseInt throws
             * NumberFormatException for null, empty or non-integer text such as "1.5".
             */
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

            /**
             * image_s_url and image_m_url are kept separately with no fallback between them.
             */
            public String getImage_s_url() {
                return image_s_url;
            }

            public void setImage_s_url(String image_s_url) {
                this.image_s_url = image_s_url;
            }

            public String getImage_m_url() {
                return image_m_url;
            }

            public void setImage_m_url(String image_m_url) {
                this.image_m_url = image_m_url;
            }
        }
    }
}
