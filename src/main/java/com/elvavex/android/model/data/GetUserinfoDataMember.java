/*
 * Holds a member profile: contact details, balances, payout accounts for Alipay and bank,
 * application states, flags and an optional shop. The class and its nested shop both implement
 * Serializable, so the whole object can go into an Intent as one extra, and every field must stay
 * serializable for that to keep working. Primitive fields fall back to 0 or false when unset,
 * while text fields and the shop stay null.
 */
package com.elvavex.android.model.data;

import java.io.Serializable;
import java.util.List;

/**
 * The member of member/getinfo (NoHttp screens). Serializable so that it can travel in an Intent
 * (BindUserCardActivity reads it as "userInfo").
 */
public class GetUserinfoDataMember implements Serializable {
    /**
     * No serialVersionUID is declared, so Java computes a default one from the class shape. Adding
     * or removing fields changes it, and an object written before such a change cannot be read
     * after it.
     */
    private String name;
    private String mobile;
    private String avatar_image_url;
    private String rcom_url;
    private String wallet;
    /**
     * wallet and wabao are balances as text, so parse each one before adding them.
     */
    private String wabao;
    /**
     * The Alipay and bank fields are separate texts, with no check here that any account is
     * complete. A reader needing a payout account should test the fields it uses for null or
     * empty.
     */
    private String alipay_name;
    private String alipay_no;
    private String bank_name;
    private String bank_sub_name;
    private String bank_accname;
    private String bank_card;
    /**
     * ca_apply_status is a state as text, with no values enforced here.
     */
    private String ca_apply_status;
    private String comer_area_grade;
    /**
     * A primitive int, so a missing key leaves 0. UserInfoEntity holds the same key as text, so
     * copying between the two needs a parse.
     */
    private int unlimited_type;
    private String unlimited_apply_status;
    private boolean is_areacomer;
    private boolean is_auth_idcard;
    /**
     * is_unlimited is a flag of its own, separate from unlimited_type, and nothing here keeps the
     * two in step.
     */
    private boolean is_unlimited;
    /**
     * Null when the member has no shop. ShopBean is also Serializable, so it travels inside the
     * same Intent extra.
     */
    private ShopBean shop;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getRcom_url() {
        return rcom_url;
    }

    public void setRcom_url(String rcom_url) {
        this.rcom_url = rcom_url;
    }

    public String getWallet() {
        return wallet;
    }

    public void setWallet(String wallet) {
        this.wallet = wallet;
    }

    public String getWabao() {
        return wabao;
    }

    public void setWabao(String wabao) {
        this.wabao = wabao;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public String getAlipay_no() {
        return alipay_no;
    }

    public void setAlipay_no(String alipay_no) {
        this.alipay_no = alipay_no;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_sub_name() {
        return bank_sub_name;
    }

    public void setBank_sub_name(String bank_sub_name) {
        this.bank_sub_name = bank_sub_name;
    }

    public String getBank_accname() {
        return bank_accname;
    }

    public void setBank_accname(String bank_accname) {
        this.bank_accname = bank_accname;
    }

    public String getBank_card() {
        return bank_card;
    }

    public void setBank_card(String bank_card) {
        this.bank_card = bank_card;
    }

    public String getCa_apply_status() {
        return ca_apply_status;
    }

    public void setCa_apply_status(String ca_apply_status) {
        this.ca_apply_status = ca_apply_status;
    }

    public String getComer_area_grade() {
        return comer_area_grade;
    }

    public void setComer_area_grade(String comer_area_grade) {
        this.comer_area_grade = comer_area_grade;
    }

    public int getUnlimited_type() {
        return unlimited_type;
    }

    public void setUnlimited_type(int unlimited_type) {
        this.unlimited_type = unlimited_type;
    }

    public String getUnlimited_apply_status() {
        return unlimited_apply_status;
    }

    public void setUnlimited_apply_status(String unlimited_apply_status) {
        this.unlimited_apply_status = unlimited_apply_status;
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

    public boolean isIs_unlimited() {
        return is_unlimited;
    }

    public void setIs_unlimited(boolean is_unlimited) {
        this.is_unlimited = is_unlimited;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    /**
     * The member's shop, if any, with the discount percentages it may offer.
     */
    public static class ShopBean implements Serializable {
        private String shop_id;
        private String shop_name;
        /**
         * Declared as List, which is not itself Serializable. Serializing the member works only
         * when the list object set here is serializable, as ArrayList is; otherwise writing throws
         * NotSerializableException.
         */
        private List<Integer> red_dis_percent_arr;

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

        public List<Integer> getRed_dis_percent_arr() {
            return red_dis_percent_arr;
        }

        public void setRed_dis_percent_arr(List<Integer> red_dis_percent_arr) {
            this.red_dis_percent_arr = red_dis_percent_arr;
        }
    }
}
