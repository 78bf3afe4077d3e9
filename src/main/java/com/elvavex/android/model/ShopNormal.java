/*
 * Carries one page of referred members plus the overall count. data holds total_count as text and
 * this page's rows in list. total_count covers all rows while list holds only this page, so the
 * two differ once results span pages: for example, a total of "45" with a page of 20 rows.
 */
package com.elvavex.android.model;

import java.util.List;

/**
 * One page of referred members (member/rcomsubs, member/unmbcoinlist) with their total.
 */
public class ShopNormal extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Text, not a number, so parse it before comparing it with a list size.
         */
        private String total_count;
        private List<ListBean> list;

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String member_name;
            private String mobile;
            private String avatar_image_url;
            /**
             * rcom_type_name is a label as text and is not derived from unlimited_type here.
             */
            private String rcom_type_name;
            /** 2 marks an agent; any other value a partner. */
            private int unlimited_type;
            /**
             * acttime and u_apply_time are times as the answer writes them; no format is imposed
             * here.
             */
            private String acttime;
            private String u_apply_time;
            /**
             * total_money is an amount as text and is null when absent, so parse it before
             * summing.
             */
            private String total_money;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAvatar_image_url() {
                return avatar_image_url;
            }

            public void setAvatar_image_url(String avatar_image_url) {
                this.avatar_image_url = avatar_image_url;
            }

            public String getRcom_type_name() {
                return rcom_type_name;
            }

            public void setRcom_type_name(String rcom_type_name) {
                this.rcom_type_name = rcom_type_name;
            }

            /**
             * Returns 0 when the key was absent, since an int cannot be null. 0 is not 2, so such
             * a row counts as a partner.
             */
            public int getUnlimited_type() {
                return unlimited_type;
            }

            public void setUnlimited_type(int unlimited_type) {
                this.unlimited_type = unlimited_type;
            }

            public String getActtime() {
                return acttime;
            }

            public void setActtime(String acttime) {
                this.acttime = acttime;
            }

            public String getU_apply_time() {
                return u_apply_time;
            }

            public void setU_apply_time(String u_apply_time) {
                this.u_apply_time = u_apply_time;
            }

            public String getTotal_money() {
                return total_money;
            }

            public void setTotal_money(String total_money) {
                this.total_money = total_money;
            }
        }
    }
}
