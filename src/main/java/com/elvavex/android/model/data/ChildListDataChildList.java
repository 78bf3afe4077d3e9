/*
 * Holds one team member's details as text fields: id, name, phone, avatar, registration time, a
 * code and two numeric values.
 */
package com.elvavex.android.model.data;

/**
 * One team member (User/get_child_list). first_count and is_expire hold decimal numbers as text.
 */
public class ChildListDataChildList {
    /**
     * user_id is text, so compare ids with equals.
     */
    private String user_id;
    private String name;
    private String mobile;
    private String head_pic;
    private String reg_time;
    private String re_code;
    /**
     * first_count and is_expire must be parsed before use; for example, Integer.parseInt("3")
     * gives 3. Despite its name, is_expire holds a number, not a boolean.
     * Boolean.parseBoolean("1") gives false, so test it with a parsed comparison instead.
     */
    private String first_count;
    private String is_expire;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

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

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getReg_time() {
        return reg_time;
    }

    public void setReg_time(String reg_time) {
        this.reg_time = reg_time;
    }

    public String getRe_code() {
        return re_code;
    }

    public void setRe_code(String re_code) {
        this.re_code = re_code;
    }

    public String getFirst_count() {
        return first_count;
    }

    public void setFirst_count(String first_count) {
        this.first_count = first_count;
    }

    public String getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(String is_expire) {
        this.is_expire = is_expire;
    }
}
