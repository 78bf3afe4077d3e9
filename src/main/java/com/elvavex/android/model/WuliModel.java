/*
 * Holds a trace as a list of steps under data, each step a text and a time, both kept as given.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * Logistics trace of an order (order/logisearch): data.result_text, newest first, each step with
 * its text (context) and time.
 */
public class WuliModel extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Kept in the answer's order, so index 0 is the latest step. A null or empty list means
         * there are no steps to show.
         */
        private List<ResultTextBean> result_text;

        public List<ResultTextBean> getResult_text() {
            return result_text;
        }

        public void setResult_text(List<ResultTextBean> result_text) {
            this.result_text = result_text;
        }

        public static class ResultTextBean {
            private String context;
            /**
             * time is text and is never parsed here, so sorting by it sorts strings.
             */
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
