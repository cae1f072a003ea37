/*
 * Plain holder for an album picture's id, add time, image URL and owner id, all kept as strings;
 * the imgUrl field is read through getImageUrl.
 */
package com.elvedex.huodi.db.entity;

/**
 * 相册图片
 */
public class AlbumImage {
    private String id;
    private String addTime;
    private String imgUrl;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getImageUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
