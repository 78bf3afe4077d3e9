/*
 * Models a shopping cart as nested mutable holders. A status envelope wraps a DataBean with one
 * CartBean, which holds cart-wide totals and a list of ShopsBean. Each shop holds its own totals
 * plus lists of GoodsBean lines and ShippingsBean options. Unlike the home entities, none of these
 * classes overrides toString, so printing any of them gives the default class name and hash code.
 * Only CartBean and ShopsBean add state beyond plain fields: each has a public ChexBox flag that
 * starts true in every new instance and is reachable both directly and through isChexBox and
 * setChexBox.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * The envelope fields have the same names and types as in the home entities but are declared
 * separately here, so no shared type covers all three.
 */
public class ShopCartEntity {

    private String result;
    private int msg_code;
    private String msg;
    private int time;
    /**
     * Null until setData. Calling getData().getCart() on an unfilled object throws
     * NullPointerException.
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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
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
     * Wraps a single cart object rather than a list, so one instance holds at most one CartBean.
     */
    public static class DataBean {

        private CartBean cart;

        public CartBean getCart() {
            return cart;
        }

        public void setCart(CartBean cart) {
            this.cart = cart;
        }

        public static class CartBean {

            /**
             * This subtotal is a double, while ShopsBean.subtotal is a String. Comparing the two
             * means parsing the shop value first; for example, shop subtotals "10.50" and "4.50"
             * parse with Double.parseDouble to a sum of 15.0.
             */
            private double subtotal;
            /**
             * An int here and in ShopsBean, but a String in GoodsBean.
             */
            private int subtotal_weight;
            /**
             * items_quantity and items_count are independent ints. Nothing in this class computes
             * either one from the other or from the shops list.
             */
            private int items_quantity;
            private int items_count;
            /**
             * These counters and limits are ints that read as 0 when never set. They cannot hold
             * fractions.
             */
            private int total_buy_mbcoin;
            private int total_buy_advanece;
            private int total_buy_xyl;
            private int max_buy_xyl;
            private int user_return_mbcoin;
            private int shop_return_mbcoin;
            private int user_return_xyl;
            /**
             * Null until setShops. Nothing in this class keeps the totals above in step with the
             * list, so changing a shop's goods leaves these numbers as they were.
             */
            private List<ShopsBean> shops;

            public double getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public int getSubtotal_weight() {
                return subtotal_weight;
            }

            public void setSubtotal_weight(int subtotal_weight) {
                this.subtotal_weight = subtotal_weight;
            }

            public int getItems_quantity() {
                return items_quantity;
            }

            public void setItems_quantity(int items_quantity) {
                this.items_quantity = items_quantity;
            }

            public int getItems_count() {
                return items_count;
            }

            public void setItems_count(int items_count) {
                this.items_count = items_count;
            }

            public int getTotal_buy_mbcoin() {
                return total_buy_mbcoin;
            }

            public void setTotal_buy_mbcoin(int total_buy_mbcoin) {
                this.total_buy_mbcoin = total_buy_mbcoin;
            }

            public int getTotal_buy_advanece() {
                return total_buy_advanece;
            }

            public void setTotal_buy_advanece(int total_buy_advanece) {
                this.total_buy_advanece = total_buy_advanece;
            }

            public int getTotal_buy_xyl() {
                return total_buy_xyl;
            }

            public void setTotal_buy_xyl(int total_buy_xyl) {
                this.total_buy_xyl = total_buy_xyl;
            }

            public int getMax_buy_xyl() {
                return max_buy_xyl;
            }

            public void setMax_buy_xyl(int max_buy_xyl) {
                this.max_buy_xyl = max_buy_xyl;
            }

            public int getUser_return_mbcoin() {
                return user_return_mbcoin;
            }

            public void setUser_return_mbcoin(int user_return_mbcoin) {
                this.user_return_mbcoin = user_return_mbcoin;
            }

            public int getShop_return_mbcoin() {
                return shop_return_mbcoin;
            }

            public void setShop_return_mbcoin(int shop_return_mbcoin) {
                this.shop_return_mbcoin = shop_return_mbcoin;
            }

            public int getUser_return_xyl() {
                return user_return_xyl;
            }

            public void setUser_return_xyl(int user_return_xyl) {
                this.user_return_xyl = user_return_xyl;
            }

            public List<ShopsBean> getShops() {
                return shops;
            }

            public void setShops(List<ShopsBean> shops) {
                this.shops = shops;
            }

            /**
             * One shop's slice of the cart. Its own totals repeat several cart-level names
             * (subtotal, items_count, max_buy_xyl and others) at shop scope, sometimes with
             * different types.
             */
            public static class ShopsBean {

                /**
                 * A String here, whereas the home entities store shop_id as an int. Matching a
                 * cart shop to a home entry needs a conversion such as Integer.parseInt or
                 * String.valueOf.
                 */
                private String shop_id;
                private String shop_name;
                private String subtotal;
                private int subtotal_weight;
                private int items_count;
                private int items_quantity;
                private int user_return_mbcoin;
                private int shop_return_mbcoin;
                /**
                 * A boolean at shop level, read through isIs_mbcoin_buy. GoodsBean.is_mbcoin_buy
                 * is a String, and nothing here converts one into the other.
                 */
                private boolean is_mbcoin_buy;
                private int buy_mbcoin;
                private int buy_xyl;
                private int user_return_xyl;
                private int buy_advance;
                private int max_buy_xyl;
                /**
                 * Line items of this shop. GoodsBean and ShippingsBean each carry a dt_id, but no
                 * code in this class links a good to a shipping entry, so any lookup must match
                 * the strings itself.
                 */
                private List<GoodsBean> goods;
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

                public int getSubtotal_weight() {
                    return subtotal_weight;
                }

                public void setSubtotal_weight(int subtotal_weight) {
                    this.subtotal_weight = subtotal_weight;
                }

                public int getItems_count() {
                    return items_count;
                }

                public void setItems_count(int items_count) {
                    this.items_count = items_count;
                }

                public int getItems_quantity() {
                    return items_quantity;
                }

                public void setItems_quantity(int items_quantity) {
                    this.items_quantity = items_quantity;
                }

                public int getUser_return_mbcoin() {
                    return user_return_mbcoin;
                }

                public void setUser_return_mbcoin(int user_return_mbcoin) {
                    this.user_return_mbcoin = user_return_mbcoin;
                }

                public int getShop_return_mbcoin() {
                    return shop_return_mbcoin;
                }

                public void setShop_return_mbcoin(int shop_return_mbcoin) {
                    this.shop_return_mbcoin = shop_return_mbcoin;
                }

                /**
                 * The accessor name adds the boolean is-prefix to a field that already starts with
                 * is_, which gives the doubled isIs.
                 */
                public boolean isIs_mbcoin_buy() {
                    return is_mbcoin_buy;
                }

                public void setIs_mbcoin_buy(boolean is_mbcoin_buy) {
                    this.is_mbcoin_buy = is_mbcoin_buy;
                }

                public int getBuy_mbcoin() {
                    return buy_mbcoin;
                }

                public void setBuy_mbcoin(int buy_mbcoin) {
                    this.buy_mbcoin = buy_mbcoin;
                }

                public int getBuy_xyl() {
                    return buy_xyl;
                }

                public void setBuy_xyl(int buy_xyl) {
                    this.buy_xyl = buy_xyl;
                }

                public int getUser_return_xyl() {
                    return user_return_xyl;
                }

                public void setUser_return_xyl(int user_return_xyl) {
                    this.user_return_xyl = user_return_xyl;
                }

                public int getBuy_advance() {
                    return buy_advance;
                }

                public void setBuy_advance(int buy_advance) {
                    this.buy_advance = buy_advance;
                }

                public int getMax_buy_xyl() {
                    return max_buy_xyl;
                }

                public void setMax_buy_xyl(int max_buy_xyl) {
                    this.max_buy_xyl = max_buy_xyl;
                }

                public List<GoodsBean> getGoods() {
                    return goods;
                }

                public void setGoods(List<GoodsBean> goods) {
                    this.goods = goods;
                }

                public List<ShippingsBean> getShippings() {
                    return shippings;
                }

                public void setShippings(List<ShippingsBean> shippings) {
                    this.shippings = shippings;
                }

                /**
                 * A cart line in which nearly every value is a String, including price, weight,
                 * subtotal and buy_xyl; only nums is an int. Arithmetic needs parsing first: price
                 * "2.50" with nums 4 gives 10.0 after Double.parseDouble. A null string makes
                 * parseDouble throw NullPointerException, and an empty one throws
                 * NumberFormatException.
                 */
                public static class GoodsBean {

                    private String obj_ident;
                    private String shop_id;
                    private String cat_id;
                    private String goods_id;
                    private String product_id;
                    private String bn;
                    private String name;
                    private String spec_name;
                    private String is_red5;
                    private String red_dis_percent;
                    private String red_dis_amount;
                    private String red_mbcoin;
                    private String is_openshop_goods;
                    private String is_brand_goods;
                    private String is_mbcoin_buy;
                    private String buy_mbcoin;
                    private String weight;
                    private String xyl_buy_type;
                    private String max_buy_xyl;
                    private String price;
                    /**
                     * The only int in this class, so an unset quantity reads as 0 rather than
                     * null.
                     */
                    private int nums;
                    private String subtotal;
                    private String subtotal_weight;
                    private String img_s_url;
                    private String is_xyl_buy;
                    private String buy_xyl;
                    /**
                     * Holds the same kind of dt_id as ShippingsBean. The value is kept exactly as
                     * set, with no lookup.
                     */
                    private String dt_id;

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

                    public int getNums() {
                        return nums;
                    }

                    public void setNums(int nums) {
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

                    public String getXyl_buy_type() {
                        return xyl_buy_type;
                    }

                    public void setXyl_buy_type(String xyl_buy_type) {
                        this.xyl_buy_type = xyl_buy_type;
                    }

                    public String getDt_id() {
                        return dt_id;
                    }

                    public void setDt_id(String dt_id) {
                        this.dt_id = dt_id;
                    }

                    public String getMax_buy_xyl() {
                        return max_buy_xyl;
                    }

                    public void setMax_buy_xyl(String max_buy_xyl) {
                        this.max_buy_xyl = max_buy_xyl;
                    }
                }

                /**
                 * One shipping option of the shop. money is an int, while every other field is a
                 * String.
                 */
                public static class ShippingsBean {

                    private String dt_id;
                    private String dt_name;
                    private String has_cod;
                    private String corp_id;
                    private String detail;
                    /**
                     * An int, so fractional amounts cannot be held here, unlike CartBean.subtotal,
                     * which is a double.
                     */
                    private int money;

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

                    public int getMoney() {
                        return money;
                    }

                    public void setMoney(int money) {
                        this.money = money;
                    }
                }

                /**
                 * Reads the public ChexBox field declared below. Because that field is public,
                 * other code can also read or write it directly without going through this method.
                 */
                public boolean isChexBox() {
                    return ChexBox;
                }

                /**
                 * Writes the same public field. A new ShopsBean already holds true because the
                 * field initializer runs during construction, so a call here is only needed to
                 * clear or restore the flag.
                 */
                public void setChexBox(boolean chexBox) {
                    ChexBox = chexBox;
                }

                // Selection state of this shop in the cart, checked by default
                public boolean ChexBox=true;
            }

            /**
             * The cart-level flag is separate from each shop's own ChexBox. Reading it says
             * nothing about the shops' flags.
             */
            public boolean isChexBox() {
                return ChexBox;
            }

            /**
             * Changes only this CartBean's field. No ShopsBean in shops is updated, so to select
             * or clear every shop, callers must loop over shops and call setChexBox on each.
             */
            public void setChexBox(boolean chexBox) {
                ChexBox = chexBox;
            }

            // Selection state of the whole cart, checked by default
            public boolean ChexBox=true;

        }
    }
}
