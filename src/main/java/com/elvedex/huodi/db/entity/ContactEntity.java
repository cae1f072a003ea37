/*
 * Holds one contact with name, phone, city and map location, plus a flag marking whether it is
 * selected. Some values have two getters: getName and getContactName both return contactName, and
 * getPhone and getContactPhone both return contactPhone.
 */
package com.elvedex.huodi.db.entity;

/**
 * 联系人
 */
public class ContactEntity {
    private String id;
    private String contactName;
    private String contactPhone;
    private String cityId;
    private String cityName;
    private String mapAddress;
    private String mapCoordinate;
    /**
     * Primitive boolean, so a new contact starts unchecked (false) until setChecked is called.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContactName() {
        return contactName;
    }

    public String getName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns mapAddress, not a separate district field, so it reports whatever was set through
     * setMapAddress.
     */
    public String getDistrict() {
        return mapAddress;
    }

    public void setMapAddress(String mapAddress) {
        this.mapAddress = mapAddress;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
