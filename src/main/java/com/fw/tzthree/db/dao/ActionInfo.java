package com.fw.tzthree.db.dao;

/**
 * 待上报的广告行为
 */
public class ActionInfo {

    private Integer action;
    private Integer adId;
    private Integer adType;
    private String appName;
    private String packageName;
    private Integer count;
    private String date;
    /** 过期时间 */
    private Long expireDate;

    public ActionInfo() {
    }

    public ActionInfo(Integer action, Integer adId, Integer adType, String appName, String packageName, Integer count, String date, Long expireDate) {
        this.action = action;
        this.adId = adId;
        this.adType = adType;
        this.appName = appName;
        this.packageName = packageName;
        this.count = count;
        this.date = date;
        this.expireDate = expireDate;
    }

    public Integer getAction() {
        return action;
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

    public Integer getCount() {
        return count;
    }

    public String getDate() {
        return date;
    }

    public Long getExpireDate() {
        return expireDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setAction(Integer action) {
        this.action = action;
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

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setExpireDate(Long expireDate) {
        this.expireDate = expireDate;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
