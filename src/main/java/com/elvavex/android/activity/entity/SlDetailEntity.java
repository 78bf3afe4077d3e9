/*
 * Holds the data behind the merchant page charts: a flag string and two lists of time and value
 * points, one list per curve. MbcoinBean and TongzhengBean have the same two fields but are
 * separate types, so code that draws both curves handles each list on its own. Points keep their
 * times and values as text, in the order they were set, and nothing here sorts or parses them.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * Index curves for the charts of the merchant page: 算力 (mbcoin) and 通证 (tongzheng) points.
 */
public class SlDetailEntity {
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
         * A flag as text with no fixed values checked here, so compare it as a string.
         */
        private String is_open_areacomer;
        /**
         * Either list is null when never set. The two lists need not have the same length or the
         * same times.
         */
        private List<MbcoinBean> mbcoin;
        private List<TongzhengBean> tongzheng;

        public String getIs_open_areacomer() {
            return is_open_areacomer;
        }

        public void setIs_open_areacomer(String is_open_areacomer) {
            this.is_open_areacomer = is_open_areacomer;
        }

        public List<MbcoinBean> getMbcoin() {
            return mbcoin;
        }

        public void setMbcoin(List<MbcoinBean> mbcoin) {
            this.mbcoin = mbcoin;
        }

        public List<TongzhengBean> getTongzheng() {
            return tongzheng;
        }

        public void setTongzheng(List<TongzhengBean> tongzheng) {
            this.tongzheng = tongzheng;
        }

        public static class MbcoinBean {
            private String index_time;
            /**
             * The value is text. Float.parseFloat turns "1.5" into 1.5f, while null or empty input
             * makes it throw.
             */
            private String index_value;

            public String getIndex_time() {
                return index_time;
            }

            public void setIndex_time(String index_time) {
                this.index_time = index_time;
            }

            public String getIndex_value() {
                return index_value;
            }

            public void setIndex_value(String index_value) {
                this.index_value = index_value;
            }
        }

        public static class TongzhengBean {
            private String index_time;
            private String index_value;

            public String getIndex_time() {
                return index_time;
            }

            public void setIndex_time(String index_time) {
                this.index_time = index_time;
            }

            public String getIndex_value() {
                return index_value;
            }

            public void setIndex_value(String index_value) {
                this.index_value = index_value;
            }
        }
    }
}
