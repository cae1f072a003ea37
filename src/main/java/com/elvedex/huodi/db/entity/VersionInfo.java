/*
 * Holds the latest version on the server as an immutable value: all four fields are final, set
 * once by the constructor, and there are no setters.
 */
package com.elvedex.huodi.db.entity;

/**
 * 服务器上的最新版本：版本号、版本名、更新说明、下载地址
 */
public class VersionInfo {
    /**
     * A plain int, so two version codes compare directly with < or >, and the value can never be
     * null.
     */
    private final int versionCode;
    private final String versionName;
    private final String updateContent;
    private final String downloadUrl;

    public VersionInfo(int versionCode, String versionName, String updateContent, String downloadUrl) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.updateContent = updateContent;
        this.downloadUrl = downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
