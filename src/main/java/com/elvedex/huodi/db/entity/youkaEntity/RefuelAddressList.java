/*
 * Stores one stop entry with five String fields: the coordinates, the arrive time, the dock
 * address, an id and the stay time, each stored and returned unchanged. The coordinates are held
 * in one String and the times are text too, so a caller that needs numbers must parse them itself.
 */
package com.elvedex.huodi.db.entity.youkaEntity;

/**
 * function: 加油地址类
 */

public class RefuelAddressList {
    private String address_coordinates;
    private String arrive_time;
    private String dock_address;
    private String id;
    private String stay_time;

    public String getAddress_coordinates() {
        return address_coordinates;
    }

    public String getArrive_time() {
        return arrive_time;
    }

    public String getDock_address() {
        return dock_address;
    }

    public String getId() {
        return id;
    }

    public String getStay_time() {
        return stay_time;
    }

    public void setAddress_coordinates(String address_coordinates) {
        this.address_coordinates = address_coordinates;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public void setDock_address(String dock_address) {
        this.dock_address = dock_address;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setStay_time(String stay_time) {
        this.stay_time = stay_time;
    }
}
