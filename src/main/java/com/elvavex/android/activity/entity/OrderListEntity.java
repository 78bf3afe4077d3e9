/*
 * Holds one page of the member's online orders: result plus data.list, where each order gives its
 * shop, status code, item count, shipping and amount texts, logistics and its items. Callers check
 * result, then walk the orders and their items. Each ItemsBean also carries fields the review
 * screen fills in and can be passed on as Serializable, while the order entries themselves cannot.
 */
package com.elvavex.android.activity.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the member's online orders (order/getlist, order_type user_online).
 */
public class OrderListEntity {
    /**
     * There is no msg field, so a failure can only be told from result.
     */
    private String result;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * list may be null or empty for a page without orders; check both before binding rows.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * ListBean isn't Serializable, so a whole order can't be sent through an Intent as
         * Serializable; only its ItemsBean entries can.
         */
        public static class ListBean {
            private String order_id;
            private String shop_id;
            private String shop_name;
            /** 0 待付款, 1 待发货, 2 待收货, 3 待评价, 4 已完成. */
            private int order_status;
            /**
             * itemnum is text; parse it with Integer.parseInt for arithmetic, and nothing here
             * ties it to items.size().
             */
            private String itemnum;
            private String cost_shipping;
            /**
             * cur_amount and cost_shipping are text amounts; parse with new BigDecimal before
             * adding, so "95.00" and "5.00" give 100.00.
             */
            private String cur_amount;
            private String logi_name;
            private String logi_no;
            private String logi_corp;
            private List<ItemsBean> items;

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            /**
             * order_status is a primitive int, so an answer without the key leaves 0, the same
             * code as the first status; a missing status can't be told apart from that one.
             */
            public int getOrder_status() {
                return order_status;
            }

            public void setOrder_status(int order_status) {
                this.order_status = order_status;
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

            /**
             * Returns the stored list, not a copy; changes made to its items are changes to this
             * order.
             */
            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One ordered item. Serializable: IntentUtils.goCommentActivity passes a list of them.
             * The comment* and idImgs fields are filled in on the review screen, not by the server.
             */
            public static class ItemsBean implements Serializable {
                /**
                 * No serialVersionUID is declared, so Java computes one from the class's shape;
                 * adding, removing or retyping a field changes it, and a serialized form of the
                 * old shape then fails to read with InvalidClassException.
                 */
                private String goods_id;
                /**
                 * goods_id, item_id and product_id are three separate ids kept as text; none is
                 * derived from another here, so pass on the one the receiving request expects.
                 */
                private String item_id;
                private String product_id;
                private String image_s_url;
                private String name;
                private String price;
                private String nums;
                private String spec_name;
                /**
                 * user_return_mbcoin is a text amount per item, kept as sent.
                 */
                private String user_return_mbcoin;
                /**
                 * commentContent, commentType and anonymousType are null on a freshly parsed item
                 * until set, so reading them first needs a null check.
                 */
                private String commentContent;
                /**
                 * commentType and anonymousType are strings with no set of values defined here;
                 * compare them with the constant first.
                 */
                private String commentType;
                private String anonymousType;
                /**
                 * commentTypeList, commentImgs and idImgs are serialized with the item, so each
                 * list set here must be a serializable implementation such as ArrayList; one that
                 * isn't makes serialization throw NotSerializableException.
                 */
                private List<String> commentTypeList;
                private List<String> commentImgs;
                private List<String> idImgs;

                public String getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(String goods_id) {
                    this.goods_id = goods_id;
                }

                public String getItem_id() {
                    return item_id;
                }

                public void setItem_id(String item_id) {
                    this.item_id = item_id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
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

                public String getUser_return_mbcoin() {
                    return user_return_mbcoin;
                }

                public void setUser_return_mbcoin(String user_return_mbcoin) {
                    this.user_return_mbcoin = user_return_mbcoin;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public String getCommentType() {
                    return commentType;
                }

                public void setCommentType(String commentType) {
                    this.commentType = commentType;
                }

                public String getAnonymousType() {
                    return anonymousType;
                }

                public void setAnonymousType(String anonymousType) {
                    this.anonymousType = anonymousType;
                }

                public List<String> getCommentTypeList() {
                    return commentTypeList;
                }

                public void setCommentTypeList(List<String> commentTypeList) {
                    this.commentTypeList = commentTypeList;
                }

                /**
                 * Returns the stored list itself; adding to it changes this item, and it is null
                 * until setCommentImgs is called.
                 */
                public List<String> getCommentImgs() {
                    return commentImgs;
                }

                public void setCommentImgs(List<String> commentImgs) {
                    this.commentImgs = commentImgs;
                }

                public List<String> getIdImgs() {
                    return idImgs;
                }

                /**
                 * Stores the given list reference; changing that list later changes what this item
                 * serializes.
                 */
                public void setIdImgs(List<String> idImgs) {
                    this.idImgs = idImgs;
                }
            }
        }
    }
}
