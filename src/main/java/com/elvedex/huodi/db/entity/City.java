/*
 * Pairs a city id with its name, and the underscore in city_name carries into both accessor names,
 * getCity_name and setCity_name.
 */
package com.elvedex.huodi.db.entity;

/**
 * 城市
 */
public class City {
    private String id;
    private String city_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
}
