/*
 * Plain mutable holder for a party's name, phone, address and related details. It has ten String
 * fields, each with a getter and setter, and no constructor logic, validation or defaults, so
 * every field stays null until it is set.
 */
package com.elvedex.huodi.activity.wuliu;

class PartyInfo {
    private String name;
    private String phone;
    /**
     * The region is split into province, city and district, stored apart from the free-form
     * address line.
     */
    private String province;
    private String city;
    private String district;
    private String address;
    private String zipCode;
    private String email;
    private String remark;
    private String company;

    /**
     * Getters return the stored reference as is, null included; none of them supplies a default.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Setters store any value unchanged: null, empty or unformatted input such as a phone of "abc"
     * is accepted with no trimming or check.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZipCode() {
        return this.zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCompany() {
        return this.company;
    }

    public void setCompany(String company) {
        this.company = company;
    }
}
