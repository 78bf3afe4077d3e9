/*
 * Holds one paged response: an envelope of result, msg_code, msg and time wrapped around a
 * DataBean, whose page_count sits beside a list of ListBean item records. Every type here is a
 * plain mutable holder. Getters return the stored field, and setters store the argument as given,
 * with no parsing, checks or copies. Values go in only through setters, or by direct writes to
 * ListBean's public fields, and come out through getters and toString. toString walks the nesting:
 * the outer object prints data, DataBean prints list, and the list prints each ListBean. No call
 * order is required, and any field never set keeps its Java default.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

public class CollectShopEntity {
    /**
     * Stored as text and never compared or interpreted here, so any check of its value belongs to
     * the caller.
     */
    private String result;
    /**
     * An int field defaults to 0, so an entity on which setMsg_code was never called cannot be
     * told apart from one explicitly set to 0.
     */
    private int msg_code;
    /**
     * Typed Object rather than String, so it may hold any value. toString prints it through its
     * own toString, without the single quotes used for result.
     */
    private Object msg;
    /**
     * Kept as a bare int with no conversion; it reads 0 until setTime is called.
     */
    private int time;
    /**
     * Null until setData is called, so getData returns null before then and callers must check it
     * before reaching page_count or list.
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

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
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
     * Wraps result in single quotes, so a null result prints as result='null' and looks the same
     * as the four-letter string null. Example: result "ok", msg_code 0, msg null, time 5 and data
     * null print as CollectShopEntity{result='ok', msg_code=0, msg=null, time=5, data=null}.
     */
    @Override
    public String toString() {
        return "CollectShopEntity{" +
                "result='" + result + '\'' +
                ", msg_code=" + msg_code +
                ", msg=" + msg +
                ", time=" + time +
                ", data=" + data +
                '}';
    }

    /**
     * Static, so it can be created without an outer instance. Its simple name matches the DataBean
     * types nested in the other entities of this package, so code using more than one must qualify
     * it as CollectShopEntity.DataBean.
     */
    public static class DataBean {
        /**
         * Stored apart from list, and nothing here checks that it agrees with how many items list
         * holds; it reads 0 when never set.
         */
        private int page_count;
        private List<ListBean> list;

        public int getPage_count() {
            return page_count;
        }

        public void setPage_count(int page_count) {
            this.page_count = page_count;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from the result
         * changes this DataBean; it is null if setList was never called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Example: page_count 3 with a null list prints DataBean{page_count=3, list=null}. A
         * non-null list is printed by the list's own toString, which calls each ListBean's
         * toString in turn.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "page_count=" + page_count +
                    ", list=" + list +
                    '}';
        }

        /**
         * Every price-like and count-like value here is kept as a String, so arithmetic needs a
         * parse first that copes with null and non-numeric text. shop_id is also a String here,
         * while the HomeAds, HomeCycleEntity and HomePicGoodsEntity image records keep shop_id as
         * an int.
         */
        public static class ListBean {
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
            /**
             * One of only two non-String fields, the other being is_red5; when unset it reads 0,
             * which cannot be told from an explicit 0.
             */
            private int red_dis_percent;
            private String red_dis_amount;
            /**
             * A boolean field defaults to false until setIs_red5 is called.
             */
            private boolean is_red5;
            private String red_mbcoin;
            private String buy_count;
            private String shop_mobile;
            private String image_s_url;
            private String image_m_url;
            private String is_mbcoin_buy;
            /**
             * These fields are public, so callers can read and write them directly as well as
             * through the accessors below; both routes act on the same field. In the similar
             * GoodsListBean of HomePicGoodsEntity they are private, and xyl_buy_type and
             * buy_advance do not exist there.
             */
            public String is_xyl_buy;
            public String buy_xyl;
            public String is_xyl_goods;
            public String xyl;
            public String xyl_buy_type;
            public String buy_advance;
            private String buy_mbcoin;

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

            public int getRed_dis_percent() {
                return red_dis_percent;
            }

            public void setRed_dis_percent(int red_dis_percent) {
                this.red_dis_percent = red_dis_percent;
            }

            public String getRed_dis_amount() {
                return red_dis_amount;
            }

            public void setRed_dis_amount(String red_dis_amount) {
                this.red_dis_amount = red_dis_amount;
            }

            /**
             * Named isIs_red5 rather than getIs_red5 because the bean convention gives boolean
             * getters an is prefix in front of the field name.
             */
            public boolean isIs_red5() {
                return is_red5;
            }

            public void setIs_red5(boolean is_red5) {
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

            public String getShop_mobile() {
                return shop_mobile;
            }

            public void setShop_mobile(String shop_mobile) {
                this.shop_mobile = shop_mobile;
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

            public void setImage_m_url(String image_m_url) {
                this.image_m_url = image_m_url;
            }

            /**
             * Prints every field in declaration order, with String fields in single quotes and
             * red_dis_percent and is_red5 unquoted. Example: with only name set to "A", the output
             * begins ListBean{goods_id='null', bn='null', name='A', and later shows
             * red_dis_percent=0 and is_red5=false.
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
                        ", red_dis_percent=" + red_dis_percent +
                        ", red_dis_amount='" + red_dis_amount + '\'' +
                        ", is_red5=" + is_red5 +
                        ", red_mbcoin='" + red_mbcoin + '\'' +
                        ", buy_count='" + buy_count + '\'' +
                        ", shop_mobile='" + shop_mobile + '\'' +
                        ", image_s_url='" + image_s_url + '\'' +
                        ", image_m_url='" + image_m_url + '\'' +
                        ", is_mbcoin_buy='" + is_mbcoin_buy + '\'' +
                        ", is_xyl_buy='" + is_xyl_buy + '\'' +
                        ", buy_xyl='" + buy_xyl + '\'' +
                        ", is_xyl_goods='" + is_xyl_goods + '\'' +
                        ", xyl='" + xyl + '\'' +
                        ", xyl_buy_type='" + xyl_buy_type + '\'' +
                        ", buy_advance='" + buy_advance + '\'' +
                        ", buy_mbcoin='" + buy_mbcoin + '\'' +
                        '}';
            }
        }
    }
}
