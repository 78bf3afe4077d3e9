/*
 * Plain holder for one page answer: result, msg and a DataBean wrapping a list of records, with
 * getters and setters only and no paging state.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * One page of split records (member/splitlist).
 */
public class ZDTEntity {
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

    public static class DataBean {
        /**
         * Null until setList runs. The getter returns the held reference itself, so changes made
         * through it change this page's list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record with mtime, ftime, memo and money, all strings; no time or amount is parsed
         * here.
         */
        public static class ListBean {
            private String mtime;
            private String ftime;
            private String memo;
            private String money;

            public String getMtime() {
                return mtime;
            }

            public void setMtime(String mtime) {
                this.mtime = mtime;
            }

            public String getFtime() {
                return ftime;
            }

            public void setFtime(String ftime) {
                this.ftime = ftime;
            }

            public String getMemo() {
                return memo;
            }

            public void setMemo(String memo) {
                this.memo = memo;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
