/*
 * Holder for one vehicle type with its id, name, maximum volume, size and load and an icon value,
 * each stored and returned as a String through a matching getter and setter.
 */
package com.elvedex.huodi.db.entity;

/**
 * 车型车长
 */
public class CarType {
    private String id;
    private String carType;
    private String maxVolume;
    /**
     * Capacities are kept as strings with no unit or number parsing here; callers convert them
     * when they need to compare or compute.
     */
    private String maxSize;
    private String maxLoad;
    private String icon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(String maxVolume) {
        this.maxVolume = maxVolume;
    }

    public String getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(String maxSize) {
        this.maxSize = maxSize;
    }

    public String getMaxLoad() {
        return maxLoad;
    }

    public void setMaxLoad(String maxLoad) {
        this.maxLoad = maxLoad;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
