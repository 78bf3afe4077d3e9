/*
 * Holds the member profile as data, then member, then an optional shop. Most values are text and
 * four flags are booleans. The boolean fields default to false and the shop reference to null, so
 * an absent flag reads as no and an absent shop as none. GetUserinfoDataMember models the same
 * profile with other fields and types: unlimited_type is an int there and text here, so values
 * moved between the two must be converted.
 */
package com.elvavex.android.model;

/**
 * The member's profile (member/getinfo, Retrofit): data.member, with data.member.shop when the
 * member has one.
 */
public class UserInfoEntity extends Common {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when the answer carries no member, so check it before reading any profile field.
         */
        private MemberBean member;

        public MemberBean getMember() {
            return member;
        }

        public void setMember(MemberBean member) {
            this.member = member;
        }

        public static class MemberBean {
            /**
             * The member's id is kept as text, so compare it with equals rather than numerically.
             */
            private String member_id;
            private String name;
            private String nickname;
            private String mobile;
            private String email;
            private String tel;
            private String sex;
            private String area;
            private String avatar_image_url;
            private String p_member_name;
            /**
             * rcom_type holds the referral kind as a code and rcom_type_name holds its readable
             * label. Both come from the answer; neither is derived from the other here.
             */
            private String rcom_type;
            private String rcom_type_name;
            /**
             * rcom_url is kept as given, and nothing here checks that it is a well-formed URL.
             */
            private String rcom_url;
            private String unionid;
            /**
             * wallet is a balance as text, so parse it before any arithmetic. As strings, "9"
             * sorts after "10".
             */
            private String wallet;
            /**
             * comer_area_grade stays text even when it holds a grade number.
             */
            private String comer_area_grade;
            /** A decimal number in a string (the user centre parses it). */
            private String unlimited_type;
            /**
             * unlimited_apply_status is kept as text, with no state values enforced here.
             */
            private String unlimited_apply_status;
            /**
             * has_shop and shop arrive as separate keys. A missing has_shop reads as false because
             * a boolean field cannot be null.
             */
            private boolean has_shop;
            private boolean is_areacomer;
            private boolean is_auth_idcard;
            private boolean xyl_disabled;
            /**
             * Null when there is no shop or the key is absent, so test it before calling
             * getShop().getShop_id().
             */
            private ShopBean shop;

            public String getMember_id() {
                return member_id;
            }

            public void setMember_id(String member_id) {
                this.member_id = member_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getAvatar_image_url() {
                return avatar_image_url;
            }

            public void setAvatar_image_url(String avatar_image_url) {
                this.avatar_image_url = avatar_image_url;
            }

            public String getP_member_name() {
                return p_member_name;
            }

            public void setP_member_name(String p_member_name) {
                this.p_member_name = p_member_name;
            }

            public String getRcom_type() {
                return rcom_type;
            }

            public void setRcom_type(String rcom_type) {
                this.rcom_type = rcom_type;
            }

            public String getRcom_type_name() {
                return rcom_type_name;
            }

            public void setRcom_type_name(String rcom_type_name) {
                this.rcom_type_name = rcom_type_name;
            }

            public String getRcom_url() {
                return rcom_url;
            }

            public void setRcom_url(String rcom_url) {
                this.rcom_url = rcom_url;
            }

            public String getUnionid() {
                return unionid;
            }

            public void setUnionid(String unionid) {
                this.unionid = unionid;
            }

            public String getWallet() {
                return wallet;
            }

            public void setWallet(String wallet) {
                this.wallet = wallet;
            }

            public String getComer_area_grade() {
                return comer_area_grade;
            }

            public void setComer_area_grade(String comer_area_grade) {
                this.comer_area_grade = comer_area_grade;
            }

            /**
             * Returns the raw text; a reader wanting the number must parse it. Double.parseDouble
             * throws on a null or non-numeric value.
             */
            public String getUnlimited_type() {
                return unlimited_type;
            }

            public void setUnlimited_type(String unlimited_type) {
                this.unlimited_type = unlimited_type;
            }

            public String getUnlimited_apply_status() {
                return unlimited_apply_status;
            }

            public void setUnlimited_apply_status(String unlimited_apply_status) {
                this.unlimited_apply_status = unlimited_apply_status;
            }

            /**
             * Boolean getters take the is prefix in front of the field name, so a field already
             * starting with is or has gives names like isHas_shop and isIs_areacomer.
             */
            public boolean isHas_shop() {
                return has_shop;
            }

            public void setHas_shop(boolean has_shop) {
                this.has_shop = has_shop;
            }

            public boolean isIs_areacomer() {
                return is_areacomer;
            }

            public void setIs_areacomer(boolean is_areacomer) {
                this.is_areacomer = is_areacomer;
            }

            public boolean isIs_auth_idcard() {
                return is_auth_idcard;
            }

            public void setIs_auth_idcard(boolean is_auth_idcard) {
                this.is_auth_idcard = is_auth_idcard;
            }

            public boolean isXyl_disabled() {
                return xyl_disabled;
            }

            public void setXyl_disabled(boolean xyl_disabled) {
                this.xyl_disabled = xyl_disabled;
            }

            public ShopBean getShop() {
                return shop;
            }

            public void setShop(ShopBean shop) {
                this.shop = shop;
            }

            /**
             * The shop as the profile sees it: id and name as text, its review state, and one
             * discount percentage.
             */
            public static class ShopBean {
                private String shop_id;
                private String shop_name;
                /** "wait", "pass" or another review state. */
                private String approve_status;
                /**
                 * red_dis_percent is one value as text. GetUserinfoDataMember.ShopBean instead
                 * holds a list of Integer percentages under the separate key red_dis_percent_arr.
                 */
                private String red_dis_percent;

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

                public String getApprove_status() {
                    return approve_status;
                }

                public void setApprove_status(String approve_status) {
                    this.approve_status = approve_status;
                }

                public String getRed_dis_percent() {
                    return red_dis_percent;
                }

                public void setRed_dis_percent(String red_dis_percent) {
                    this.red_dis_percent = red_dis_percent;
                }
            }
        }
    }
}
