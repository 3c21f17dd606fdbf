package com.fw.tzthree.db.dao;

/**
 * 下载成功记录
 */
public class DownloadSuccessInfo {

    private Integer adId;
    private Integer adType;
    private Integer downloadType;
    private String packageName;
    private String appName;
    private String icon;
    private String url;
    private String recommend;
    private String appSize;
    private String g2Switches;
    private String g3Switches;
    private String wifiSwitches;
    private Long completeTime;

    public DownloadSuccessInfo() {
    }

    public DownloadSuccessInfo(Integer adId, Integer adType, Integer downloadType, String packageName, String appName, String icon, String url, String recommend, String appSize, String g2Switches, String g3Switches, String wifiSwitches, Long completeTime) {
        this.adId = adId;
        this.adType = adType;
        this.downloadType = downloadType;
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.url = url;
        this.recommend = recommend;
        this.appSize = appSize;
        this.g2Switches = g2Switches;
        this.g3Switches = g3Switches;
        this.wifiSwitches = wifiSwitches;
        this.completeTime = completeTime;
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

    public String getAppSize() {
        return appSize;
    }

    public Long getCompleteTime() {
        return completeTime;
    }

    public Integer getDownloadType() {
        return downloadType;
    }

    public String getG2Switches() {
        return g2Switches;
    }

    public String getG3Switches() {
        return g3Switches;
    }

    public String getIcon() {
        return icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getUrl() {
        return url;
    }

    public String getWifiSwitches() {
        return wifiSwitches;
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

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public void setCompleteTime(Long completeTime) {
        this.completeTime = completeTime;
    }

    public void setDownloadType(Integer downloadType) {
        this.downloadType = downloadType;
    }

    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }

    public void setG3Switches(String g3Switches) {
        this.g3Switches = g3Switches;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

}
