/*
 * Plain holder for one detail answer: result, msg and a nested DataBean, exposed through getters
 * and setters with no logic. A caller should check result and a null data before reading the
 * entry.
 */
package com.elvavex.android.activity.entity;

/**
 * One 算力 ledger entry's detail.
 */
public class YiBei {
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
     * All six values, money and mtime included, are held as String. No amount is parsed and no
     * time is converted here, so a caller that sums money or sorts by mtime must parse the values
     * itself and cope with null for any field never set.
     */
    public static class DataBean {
        private String money;
        private String mobile;
        private String shop_name;
        private String order_id;
        private String memo;
        private String mtime;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }
    }
}
