/*
 * Holds one order's full detail: data.order gives the shop, creation time, money fields,
 * logistics, a picture flag and address, the consignee and the ordered items. The answer has no
 * result or msg, so success can't be read from this object. Callers go getData().getOrder() and
 * then read each part, where nested objects and lists may be null. Money and count values arrive
 * as text and need parsing before arithmetic.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * One order with its items and consignee (order/getinfo).
 */
public class OrderDetailEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * order is the only thing in data; when it is null nothing else in the answer can be
         * shown.
         */
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public void setOrder(OrderBean order) {
            this.order = order;
        }

        public static class OrderBean {
            private String order_id;
            private String shop_name;
            /**
             * createtime is kept as the text sent; it is shown or parsed outside this class.
             */
            private String createtime;
            /**
             * cost_shipping and the other money fields below are text; use new BigDecimal on each
             * before adding, so "8.00" plus "92.00" becomes exactly 100.00 with no rounding error.
             */
            private String cost_shipping;
            /**
             * use_xyl, use_mbcoin and user_return_mbcoin are text amounts with no conversion here;
             * they stay as sent unless parsed.
             */
            private String use_xyl;
            private String use_mbcoin;
            private String user_return_mbcoin;
            /**
             * final_amount and cur_amount are both kept; nothing in this class derives one from
             * the other, so read the one the screen needs.
             */
            private String final_amount;
            private String cur_amount;
            /**
             * pmt_order_coupon and pmt_order are separate text amounts; neither is computed from
             * the items here.
             */
            private String pmt_order_coupon;
            private String pmt_order;
            /**
             * logi_no, logi_corp and logi_name may be null or empty when the order has no
             * logistics data, so check before showing them.
             */
            private String logi_no;
            private String logi_corp;
            private String logi_name;
            /** True when the order has a pick-up code picture at zsk_image_url. */
            private boolean zsk_has;
            private String zsk_image_url;
            private ConsigneeBean consignee;
            private List<ItemsBean> items;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getCreatetime() {
                return createtime;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public String getCost_shipping() {
                return cost_shipping;
            }

            public void setCost_shipping(String cost_shipping) {
                this.cost_shipping = cost_shipping;
            }

            public String getUse_xyl() {
                return use_xyl;
            }

            public void setUse_xyl(String use_xyl) {
                this.use_xyl = use_xyl;
            }

            public String getUse_mbcoin() {
                return use_mbcoin;
            }

            public void setUse_mbcoin(String use_mbcoin) {
                this.use_mbcoin = use_mbcoin;
            }

            public String getUser_return_mbcoin() {
                return user_return_mbcoin;
            }

            public void setUser_return_mbcoin(String user_return_mbcoin) {
                this.user_return_mbcoin = user_return_mbcoin;
            }

            public String getFinal_amount() {
                return final_amount;
            }

            public void setFinal_amount(String final_amount) {
                this.final_amount = final_amount;
            }

            public String getCur_amount() {
                return cur_amount;
            }

            public void setCur_amount(String cur_amount) {
                this.cur_amount = cur_amount;
            }

            public String getPmt_order_coupon() {
                return pmt_order_coupon;
            }

            public void setPmt_order_coupon(String pmt_order_coupon) {
                this.pmt_order_coupon = pmt_order_coupon;
            }

            public String getPmt_order() {
                return pmt_order;
            }

            public void setPmt_order(String pmt_order) {
                this.pmt_order = pmt_order;
            }

            public String getLogi_no() {
                return logi_no;
            }

            public void setLogi_no(String logi_no) {
                this.logi_no = logi_no;
            }

            public String getLogi_corp() {
                return logi_corp;
            }

            public void setLogi_corp(String logi_corp) {
                this.logi_corp = logi_corp;
            }

            public String getLogi_name() {
                return logi_name;
            }

            public void setLogi_name(String logi_name) {
                this.logi_name = logi_name;
            }

            /**
             * zsk_has is a primitive boolean, so an answer without the key leaves it false; check
             * it before using getZsk_image_url().
             */
            public boolean isZsk_has() {
                return zsk_has;
            }

            public void setZsk_has(boolean zsk_has) {
                this.zsk_has = zsk_has;
            }

            public String getZsk_image_url() {
                return zsk_image_url;
            }

            public void setZsk_image_url(String zsk_image_url) {
                this.zsk_image_url = zsk_image_url;
            }

            /**
             * consignee may be null, so check it before reading name, mobile, area or addr.
             */
            public ConsigneeBean getConsignee() {
                return consignee;
            }

            public void setConsignee(ConsigneeBean consignee) {
                this.consignee = consignee;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it change this
             * order's items.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * Stores the given list reference as is; later changes to that list show through
             * getItems().
             */
            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * area and addr are separate texts; showing a full address means joining them after
             * null checks.
             */
            public static class ConsigneeBean {
                private String name;
                private String mobile;
                private String area;
                private String addr;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getArea() {
                    return area;
                }

                public void setArea(String area) {
                    this.area = area;
                }

                public String getAddr() {
                    return addr;
                }

                public void setAddr(String addr) {
                    this.addr = addr;
                }
            }

            /**
             * This ItemsBean is its own class, distinct from the one in OrderListEntity and not
             * Serializable, so it can't be put in an Intent as Serializable the way that one is.
             */
            public static class ItemsBean {
                /**
                 * goods_id is text and may be null; compare ids with equals, not ==.
                 */
                private String goods_id;
                /**
                 * image_s_url is a picture address kept as sent; nothing here loads it.
                 */
                private String image_s_url;
                private String name;
                /**
                 * price and nums are text; a line total needs both parsed, so price "12.50" and
                 * nums "2" give new BigDecimal("12.50").multiply(new BigDecimal("2")) = 25.00.
                 */
                private String price;
                private String nums;
                /**
                 * spec_name may be null or empty for an item without a spec, so check before
                 * showing it.
                 */
                private String spec_name;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getImage_s_url() {
                    return image_s_url;
                }

                public void setImage_s_url(String image_s_url) {
                    this.image_s_url = image_s_url;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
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

                public String getSpec_name() {
                    return spec_name;
                }

                public void setSpec_name(String spec_name) {
                    this.spec_name = spec_name;
                }
            }
        }
    }
}
