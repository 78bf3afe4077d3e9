/*
 * Holds the member's counters for the user centre: result and msg, plus data with counts of
 * collected goods, collected shops and coupons.
 */
package com.elvavex.android.activity.entity;

/**
 * The member's counters shown in the user centre.
 */
public class MyInfoEntitiy {
    private String result;
    private String msg;
    private DataBean data;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each count is text, so it can be put on screen directly; for arithmetic parse it with
     * Integer.parseInt, so collected goods "5" and shops "2" add to 7, and guard against null,
     * which parseInt rejects with a NumberFormatException.
     */
    public static class DataBean {
        private String collect_goods_num;
        private String collect_shop_num;
        private String coupon_num;

        public String getCollect_goods_num() {
            return collect_goods_num;
        }

        public void setCollect_goods_num(String collect_goods_num) {
            this.collect_goods_num = collect_goods_num;
        }

        public String getCollect_shop_num() {
            return collect_shop_num;
        }

        public void setCollect_shop_num(String collect_shop_num) {
            this.collect_shop_num = collect_shop_num;
        }

        public String getCoupon_num() {
            return coupon_num;
        }

        public void setCoupon_num(String coupon_num) {
            this.coupon_num = coupon_num;
        }
    }
}
