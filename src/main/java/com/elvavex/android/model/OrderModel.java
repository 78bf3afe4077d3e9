/*
 * Holds one decoded page of orders as a tree: data holds a list of orders, and each order holds
 * its shop, money and shipping details plus a list of its goods rows. Every value is stored as the
 * answer's text, so amounts and counts must be parsed before any arithmetic. Any level can be null
 * when its key is absent. Getters hand back the same list objects the setters received, so changes
 * made through them show in the model.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * One page of a shop's orders (order/getlist).
 */
public class OrderModel extends Common {
    /**
     * Null until set. Callers reach the orders through getData().getList(), so both steps need a
     * null check when the answer carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Keeps the answer's order. The getter returns this very list, not a copy, and it may be
         * null or empty for a page with no orders.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String order_id;
            private String shop_name;
            private String createtime;
            /**
             * itemnum, cost_shipping and cur_amount are numbers as text and must be parsed before
             * adding. For example, "12.50" plus "8" as strings gives "12.508" rather than 20.5.
             */
            private String itemnum;
            private String cost_shipping;
            private String cur_amount;
            /**
             * The three logi_ fields describe the shipment as plain text and stay null when the
             * answer leaves them out.
             */
            private String logi_name;
            private String logi_no;
            private String logi_corp;
            /**
             * The goods rows of this order. This may be null, so iterate only after a check.
             */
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

            public String getItemnum() {
                return itemnum;
            }

            public void setItemnum(String itemnum) {
                this.itemnum = itemnum;
            }

            public String getCost_shipping() {
                return cost_shipping;
            }

            public void setCost_shipping(String cost_shipping) {
                this.cost_shipping = cost_shipping;
            }

            public String getCur_amount() {
                return cur_amount;
            }

            public void setCur_amount(String cur_amount) {
                this.cur_amount = cur_amount;
            }

            public String getLogi_name() {
                return logi_name;
            }

            public void setLogi_name(String logi_name) {
                this.logi_name = logi_name;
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

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One goods row. price and nums are text, so a row total such as "19.90" times "3"
             * comes to 59.70 only after both are parsed.
             */
            public static class ItemsBean {
                private String image_s_url;
                private String name;
                private String price;
                private String nums;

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
            }
        }
    }
}
