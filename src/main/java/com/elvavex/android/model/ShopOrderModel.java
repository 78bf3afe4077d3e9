/*
 * Holds one shop-order cart as a tree of plain beans. ShopOrderModel carries a DataBean, which
 * carries a CartBean with cart-wide totals, a list of ShopsBean and a list of UserCouponsBean.
 * Each ShopsBean in turn carries lists of GoodsBean and ShippingsBean. No method computes or
 * checks anything: each getter returns its field and each setter replaces it, so lists are shared
 * by reference with whoever passed them in. Every scalar value is a String except the coupon's
 * isCheck boolean, so callers must parse amounts and compare flags as text. Totals stored at cart,
 * shop and goods level are independent values that nothing here keeps in step.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * Adds only the data field to what it inherits from Common. A new instance has data null, so a
 * chain like getData().getCart().getShops() must check each step for null.
 */
public class ShopOrderModel extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A single-field level between the model and the cart with no values of its own, so an empty
     * DataBean simply has a null cart.
     */
    public static class DataBean {
        private CartBean cart;

        public CartBean getCart() {
            return cart;
        }

        public void setCart(CartBean cart) {
            this.cart = cart;
        }

        /**
         * Cart-wide figures sit next to the shops list, but no method adds ShopsBean values into
         * them. If one shop's subtotal changes, the cart subtotal stays as it was until
         * setSubtotal is called on the cart too.
         */
        public static class CartBean {
            /**
             * Cart-level buy_advanece and mbcoin amounts, held as text. A caller doing arithmetic
             * must parse them, and Double.parseDouble throws NullPointerException on null and
             * NumberFormatException on an empty string.
             */
            private String total_buy_advanece;
            private String total_buy_mbcoin;
            private String shop_return_mbcoin;
            private String user_return_mbcoin;
            /**
             * subtotal and subtotal_weight repeat at shop and goods level under the same names,
             * and each level stores its own copy. For example, shops of "10.00" and "5.00" sum to
             * 15.00 only if the cart's own subtotal was set to that.
             */
            private String subtotal;
            private String subtotal_weight;
            /**
             * items_count and items_quantity are two separate values. Nothing here derives one
             * from the other or from the size of the shops or goods lists.
             */
            private String items_count;
            private String items_quantity;
            /**
             * Four xyl values. Nothing in this class compares total_buy_xyl against max_buy_xyl,
             * so any bound between them has to be checked by the caller.
             */
            private String max_buy_xyl;
            private String total_buy_xyl;
            private String user_return_xyl;
            /**
             * Shop entries in the order they were set. The field is null until setShops runs, and
             * an empty list passed in stays empty rather than becoming null.
             */
            private List<ShopsBean> shops;
            /**
             * Coupon entries for this cart; each entry carries its own isCheck state, so this list
             * is where a caller finds which coupons are marked.
             */
            private List<UserCouponsBean> user_coupons;

            /**
             * Returns the stored list itself, so a caller that removes or reorders coupons changes
             * this cart for every other holder of the same CartBean.
             */
            public List<UserCouponsBean> getUser_coupons() {
                return user_coupons;
            }

            /**
             * Keeps the caller's list reference rather than a copy, so later changes the caller
             * makes to that list show up through getUser_coupons.
             */
            public void setUser_coupons(List<UserCouponsBean> user_coupons) {
                this.user_coupons = user_coupons;
            }

            public String getMax_buy_xyl() {
                return max_buy_xyl;
            }

            public void setMax_buy_xyl(String max_buy_xyl) {
                this.max_buy_xyl = max_buy_xyl;
            }

            public String getTotal_buy_advanece() {
                return total_buy_advanece;
            }

            public void setTotal_buy_advanece(String total_buy_advanece) {
                this.total_buy_advanece = total_buy_advanece;
            }

            public String getTotal_buy_xyl() {
                return total_buy_xyl;
            }

            public void setTotal_buy_xyl(String total_buy_xyl) {
                this.total_buy_xyl = total_buy_xyl;
            }

            public String getUser_return_xyl() {
                return user_return_xyl;
            }

            public void setUser_return_xyl(String user_return_xyl) {
                this.user_return_xyl = user_return_xyl;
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

            public String getItems_quantity() {
                return items_quantity;
            }

            public void setItems_quantity(String items_quantity) {
                this.items_quantity = items_quantity;
            }

            public String getItems_count() {
                return items_count;
            }

            public void setItems_count(String items_count) {
                this.items_count = items_count;
            }

            public String getTotal_buy_mbcoin() {
                return total_buy_mbcoin;
            }

            public void setTotal_buy_mbcoin(String total_buy_mbcoin) {
                this.total_buy_mbcoin = total_buy_mbcoin;
            }

            public String getUser_return_mbcoin() {
                return user_return_mbcoin;
            }

            public void setUser_return_mbcoin(String user_return_mbcoin) {
                this.user_return_mbcoin = user_return_mbcoin;
            }

            public String getShop_return_mbcoin() {
                return shop_return_mbcoin;
            }

            public void setShop_return_mbcoin(String shop_return_mbcoin) {
                this.shop_return_mbcoin = shop_return_mbcoin;
            }


            /**
             * Returns the live shops list; iterating it while other code adds to or removes from
             * the same list can throw ConcurrentModificationException.
             */
            public List<ShopsBean> getShops() {
                return shops;
            }

            /**
             * Replaces the whole shops list; passing null leaves getShops returning null.
             */
            public void setShops(List<ShopsBean> shops) {
                this.shops = shops;
            }

            /**
             * One shop's slice of the cart. It has the same subtotal, weight, count and mbcoin
             * fields as CartBean at shop scope, plus the shop's goods lines and shipping choices.
             */
            public static class ShopsBean {
                /**
                 * Each GoodsBean also carries a shop_id. The two are set separately, and nothing
                 * ties a goods line to the shop whose list holds it.
                 */
                private String shop_id;
                private String shop_name;
                private String subtotal;
                private String subtotal_weight;
                private String items_count;
                private String items_quantity;
                private String user_return_mbcoin;
                private String shop_return_mbcoin;
                /**
                 * is_mbcoin_buy is a String flag, so a test compares text; a null value must be
                 * checked first, or the constant placed first in equals.
                 */
                private String is_mbcoin_buy;
                /**
                 * buy_mbcoin also appears on each GoodsBean; the shop value is stored, not summed
                 * from its goods.
                 */
                private String buy_mbcoin;
                /**
                 * Goods lines for this shop; null until setGoods is called.
                 */
                private List<GoodsBean> goods;
                /**
                 * Shipping choices for this shop. A chosen option is not recorded here, since
                 * ShippingsBean has no selection field, unlike UserCouponsBean.
                 */
                private List<ShippingsBean> shippings;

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

                public String getItems_count() {
                    return items_count;
                }

                public void setItems_count(String items_count) {
                    this.items_count = items_count;
                }

                public String getItems_quantity() {
                    return items_quantity;
                }

                public void setItems_quantity(String items_quantity) {
                    this.items_quantity = items_quantity;
                }

                public String getUser_return_mbcoin() {
                    return user_return_mbcoin;
                }

                public void setUser_return_mbcoin(String user_return_mbcoin) {
                    this.user_return_mbcoin = user_return_mbcoin;
                }

                public String getShop_return_mbcoin() {
                    return shop_return_mbcoin;
                }

                public void setShop_return_mbcoin(String shop_return_mbcoin) {
                    this.shop_return_mbcoin = shop_return_mbcoin;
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
                 * Returns the stored goods list, not a copy, so edits through it change this shop.
                 */
                public List<GoodsBean> getGoods() {
                    return goods;
                }

                public void setGoods(List<GoodsBean> goods) {
                    this.goods = goods;
                }

                /**
                 * Returns the stored list; a null result means setShippings was never called or
                 * was given null.
                 */
                public List<ShippingsBean> getShippings() {
                    return shippings;
                }

                public void setShippings(List<ShippingsBean> shippings) {
                    this.shippings = shippings;
                }

                /**
                 * One goods line with price, nums and subtotal all held as text. No method
                 * multiplies them, so a price of "3.00" with nums "2" yields a subtotal of 6.00
                 * only if subtotal was set to that value.
                 */
                public static class GoodsBean {
                    private String shop_id;
                    private String cat_id;
                    private String goods_id;
                    private String product_id;
                    private String bn;
                    private String name;
                    /**
                     * xyl sits apart from xyl_buy_type, buy_xyl, is_xyl_goods and is_xyl_buy, some
                     * declared further down. All five are plain text with no link enforced between
                     * them.
                     */
                    private String xyl;
                    private String spec_name;
                    private String buy_advance;
                    /**
                     * red_dis_percent and red_dis_amount are stored side by side; neither is
                     * computed from the other or from price.
                     */
                    private String red_dis_percent;
                    private String red_dis_amount;
                    /**
                     * Like the other is_ fields, is_red5 is text rather than boolean, so it holds
                     * whatever string was set.
                     */
                    private String is_red5;
                    private String red_mbcoin;
                    private String is_openshop_goods;
                    private String is_brand_goods;
                    private String is_mbcoin_buy;
                    private String buy_mbcoin;
                    /**
                     * weight is per line and subtotal_weight is stored separately; nothing
                     * multiplies weight by nums.
                     */
                    private String weight;
                    private String price;
                    private String nums;
                    private String subtotal;
                    private String subtotal_weight;
                    private String img_s_url;
                    private String buy_xyl;
                    private String is_xyl_goods;
                    private String is_xyl_buy;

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

                    /**
                     * Declared among the methods, but it is an ordinary instance field like those
                     * above; its place in the source has no effect on its accessors.
                     */
                    private String xyl_buy_type;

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

                    /**
                     * Another instance field declared mid-class. UserEditeData has a field of the
                     * same name, but the two classes share no code.
                     */
                    private String obj_ident;

                    public String getBuy_advance() {
                        return buy_advance;
                    }

                    public void setBuy_advance(String buy_advance) {
                        this.buy_advance = buy_advance;
                    }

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

                    public String getIs_openshop_goods() {
                        return is_openshop_goods;
                    }

                    public void setIs_openshop_goods(String is_openshop_goods) {
                        this.is_openshop_goods = is_openshop_goods;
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

                    /**
                     * nums is a String, so Integer.parseInt is needed before any count arithmetic;
                     * a value like "2.0" would make parseInt throw NumberFormatException.
                     */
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
                }

                /**
                 * One shipping option with its money and has_cod values as text. dt_id and corp_id
                 * are separate identifiers, both stored as given.
                 */
                public static class ShippingsBean {
                    private String dt_id;
                    private String dt_name;
                    private String has_cod;
                    private String corp_id;
                    private String detail;
                    private String money;

                    public String getDt_id() {
                        return dt_id;
                    }

                    public void setDt_id(String dt_id) {
                        this.dt_id = dt_id;
                    }

                    public String getDt_name() {
                        return dt_name;
                    }

                    public void setDt_name(String dt_name) {
                        this.dt_name = dt_name;
                    }

                    public String getHas_cod() {
                        return has_cod;
                    }

                    public void setHas_cod(String has_cod) {
                        this.has_cod = has_cod;
                    }

                    public String getCorp_id() {
                        return corp_id;
                    }

                    public void setCorp_id(String corp_id) {
                        this.corp_id = corp_id;
                    }

                    public String getDetail() {
                        return detail;
                    }

                    public void setDetail(String detail) {
                        this.detail = detail;
                    }

                    /**
                     * Returns money as text. Adding it to a shop subtotal needs both parsed:
                     * "8.00" and "10.00" give 18.00 only after conversion, while string
                     * concatenation gives "8.0010.00".
                     */
                    public String getMoney() {
                        return money;
                    }

                    public void setMoney(String money) {
                        this.money = money;
                    }
                }
            }

            /**
             * A coupon entry. Besides its String fields it holds isCheck, the only field in this
             * file that is a primitive and is false on a new instance.
             */
            public static class UserCouponsBean {
                /**
                 * Reads the selection flag; it stays false until setCheck(true) is called, since
                 * the primitive field starts at false.
                 */
                public boolean isCheck() {
                    return isCheck;
                }

                /**
                 * Sets the flag for this entry only; marking one coupon does not clear isCheck on
                 * the others in the same user_coupons list.
                 */
                public void setCheck(boolean check) {
                    isCheck = check;
                }

                private String memc_code;
                private String cpns_name;
                private String cpns_desc;
                /**
                 * cpns_money and cpns_limit_money are text. Checking a cart subtotal against
                 * cpns_limit_money means parsing both, and nothing here performs that check.
                 */
                private String cpns_money;
                private String cpns_limit_money;
                private String cpns_type;
                /**
                 * from_time and to_time are stored as given strings; this class does no parsing
                 * and no ordering check between them.
                 */
                private String from_time;
                private String to_time;
                private String limit_name;
                /**
                 * Declared after the accessors that use it; as a primitive it cannot be null,
                 * unlike the String fields beside it.
                 */
                private boolean isCheck;

                public String getMemc_code() {
                    return memc_code;
                }

                public void setMemc_code(String memc_code) {
                    this.memc_code = memc_code;
                }

                public String getCpns_name() {
                    return cpns_name;
                }

                public void setCpns_name(String cpns_name) {
                    this.cpns_name = cpns_name;
                }

                public String getCpns_desc() {
                    return cpns_desc;
                }

                public void setCpns_desc(String cpns_desc) {
                    this.cpns_desc = cpns_desc;
                }

                public String getCpns_money() {
                    return cpns_money;
                }

                public void setCpns_money(String cpns_money) {
                    this.cpns_money = cpns_money;
                }

                public String getCpns_limit_money() {
                    return cpns_limit_money;
                }

                public void setCpns_limit_money(String cpns_limit_money) {
                    this.cpns_limit_money = cpns_limit_money;
                }

                public String getCpns_type() {
                    return cpns_type;
                }

                public void setCpns_type(String cpns_type) {
                    this.cpns_type = cpns_type;
                }

                public String getFrom_time() {
                    return from_time;
                }

                public void setFrom_time(String from_time) {
                    this.from_time = from_time;
                }

                public String getTo_time() {
                    return to_time;
                }

                public void setTo_time(String to_time) {
                    this.to_time = to_time;
                }

                public String getLimit_name() {
                    return limit_name;
                }

                public void setLimit_name(String limit_name) {
                    this.limit_name = limit_name;
                }
            }
        }
    }
}
