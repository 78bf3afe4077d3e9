/*
 * Holds the member's id, token, name and mobile as strings with plain getters and setters; nothing
 * here checks or formats them.
 */
package com.elvavex.android.model.data;

/**
 * The signed-in member (passport/login): memtoken is the token later requests carry.
 */
public class LogBeanData {
    private String member_id;
    private String memtoken;
    private String name;
    private String mobile;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMemtoken() {
        return memtoken;
    }

    /**
     * Stores the token unchanged; a null or empty value is kept as given.
     */
    public void setMemtoken(String memtoken) {
        this.memtoken = memtoken;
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
}
