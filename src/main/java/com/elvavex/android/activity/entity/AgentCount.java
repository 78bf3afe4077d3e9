/*
 * Carries the referral counts answer: result, plus data holding the first- and second-level
 * counts. The counts are strings, so a caller doing arithmetic must parse them and handle a
 * missing or non-numeric value.
 */
package com.elvavex.android.activity.entity;

/**
 * Counts of first- and second-level referred members.
 */
public class AgentCount {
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
        private String first_count;
        private String second_count;

        public String getFirst_count() {
            return first_count;
        }

        public void setFirst_count(String first_count) {
            this.first_count = first_count;
        }

        public String getSecond_count() {
            return second_count;
        }

        public void setSecond_count(String second_count) {
            this.second_count = second_count;
        }
    }
}
