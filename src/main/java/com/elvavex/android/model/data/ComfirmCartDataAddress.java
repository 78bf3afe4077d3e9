/*
 * Holds one delivery address as texts: its id, the receiver, a phone, and the province, city and
 * district names.
 */
package com.elvavex.android.model.data;

/**
 * The delivery address cart/comfirm_cart proposes. address_id is public: ShopCarBuyActivity reads
 * the field itself.
 */
public class ComfirmCartDataAddress {
    /**
     * Direct reads of this field and getAddress_id see the same value. The field must keep its
     * name and public access while any class reads it directly, or those reads stop compiling.
     */
    public String address_id;
    private String consignee;
    private String mobile;
    /**
     * The three place names come separately, and any of them may be null. Joining them into one
     * line, such as province, city and district, is left to the reader.
     */
    private String province_name;
    private String city_name;
    private String district_name;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }
}
