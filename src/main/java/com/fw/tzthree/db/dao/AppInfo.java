package com.fw.tzthree.db.dao;

/**
 * 广告带来的应用
 */
public class AppInfo {

    private String packageName;
    private String appName;
    private Integer adId;
    private Integer adType;

    public AppInfo() {
    }

    public AppInfo(String packageName, String appName, Integer adId, Integer adType) {
        this.packageName = packageName;
        this.appName = appName;
        this.adId = adId;
        this.adType = adType;
    }

    public Integer getAdId() {
        return adId;
    }

    public Integer getAdType() {
        return adType;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
