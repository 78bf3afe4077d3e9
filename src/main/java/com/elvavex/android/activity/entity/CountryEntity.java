/*
 * Holds the list of countries with their calling codes; callers check result and read data.list,
 * where each entry pairs a country name with its code.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * Countries and their calling codes (passport/countrylist).
 */
public class CountryEntity {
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
         * list is null when the key is missing, so check it before use.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String name;
            /**
             * num is text, so any leading characters or zeros it has are kept exactly and it can
             * be shown as sent without conversion.
             */
            private String num;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }
}
