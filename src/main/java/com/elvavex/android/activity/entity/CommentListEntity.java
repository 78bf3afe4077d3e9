/*
 * Holds one page of a product's reviews together with how many good, neutral and bad reviews there
 * are. The answer has result but no msg; callers check result, then read data.number for the three
 * counts and data.list for the entries. Each entry may carry pictures and a shop reply nested in
 * reply_data.
 */
package com.elvavex.android.activity.entity;

import java.util.List;

/**
 * A product's reviews (goods_traderate/get): counts by kind in data.number and one page in
 * data.list.
 */
public class CommentListEntity {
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
         * The counts arrive as text, so parse them before adding: good "12", neutral "3" and bad
         * "1" give 16 after Integer.parseInt on each, and a null count must be handled first
         * because parseInt rejects null.
         */
        private NumberBean number;
        /**
         * list may be null or empty, so guard it before binding entries to rows.
         */
        private List<ListBean> list;

        public NumberBean getNumber() {
            return number;
        }

        public void setNumber(NumberBean number) {
            this.number = number;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class NumberBean {
            private String good;
            private String neutral;
            private String bad;

            public String getGood() {
                return good;
            }

            public void setGood(String good) {
                this.good = good;
            }

            public String getNeutral() {
                return neutral;
            }

            public void setNeutral(String neutral) {
                this.neutral = neutral;
            }

            public String getBad() {
                return bad;
            }

            public void setBad(String bad) {
                this.bad = bad;
            }
        }

        public static class ListBean {
            private String hide_mobile;
            /**
             * created_time is kept as the text the answer sends; any reformatting for display
             * happens outside this class.
             */
            private String created_time;
            private String spec_name;
            private String content;
            /**
             * rate_pic holds picture addresses in the order sent; it can be null or empty, so
             * check before showing pictures.
             */
            private List<String> rate_pic;
            /** "1" when the shop has replied; then reply_data holds the reply. */
            private String is_reply;
            private ReplyDataBean reply_data;

            public String getHide_mobile() {
                return hide_mobile;
            }

            public void setHide_mobile(String hide_mobile) {
                this.hide_mobile = hide_mobile;
            }

            public String getCreated_time() {
                return created_time;
            }

            public void setCreated_time(String created_time) {
                this.created_time = created_time;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getRate_pic() {
                return rate_pic;
            }

            public void setRate_pic(List<String> rate_pic) {
                this.rate_pic = rate_pic;
            }

            /**
             * is_reply is text, so test it as "1".equals(getIs_reply()), which also yields false
             * when it is null; only after that check is reply_data worth reading.
             */
            public String getIs_reply() {
                return is_reply;
            }

            public void setIs_reply(String is_reply) {
                this.is_reply = is_reply;
            }

            /**
             * reply_data can still be null even when the flag is set, so check it before calling
             * getReply_content() on it, or a NullPointerException follows.
             */
            public ReplyDataBean getReply_data() {
                return reply_data;
            }

            public void setReply_data(ReplyDataBean reply_data) {
                this.reply_data = reply_data;
            }

            public static class ReplyDataBean {
                private String reply_content;

                public String getReply_content() {
                    return reply_content;
                }

                public void setReply_content(String reply_content) {
                    this.reply_content = reply_content;
                }
            }
        }
    }
}
