package com.elvedex.huodi.db.entity;

/**
 * 公告
 */
public class NoticeAd {
    /**
     * Every value is kept as set. adImg and adUrl are returned unchecked, so callers must handle
     * null or empty values before loading them.
     */
    private String id;
    private String adType;
    private String adName;
    private String adImg;
    private String adUrl;
    private String adAbstract;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    public String getAdName() {
        return adName;
    }

    public void setAdName(String adName) {
        this.adName = adName;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdAbstract() {
        return adAbstract;
    }

    public void setAdAbstract(String adAbstract) {
        this.adAbstract = adAbstract;
    }
}
