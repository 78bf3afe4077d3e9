/*
 * Holds one delivery address as the server sends it: an id, a name and mobile number, the area and
 * street address, and a default flag, all as strings with plain getters and setters.
 */
package com.elvavex.android.model;

/**
 * One delivery address (member/addrlist). is_default is "true" for the default one.
 */
public class GetAddressesDataList {
    private String addr_id;
    private String name;
    private String mobile;
    private String area;
    private String addr;
    /**
     * The default flag is text, not a boolean; it stays null when absent, so test it with
     * "true".equals(getIs_default()) to avoid a NullPointerException.
     */
    private String is_default;

    public String getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(String addr_id) {
        this.addr_id = addr_id;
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

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
