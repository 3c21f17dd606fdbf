package com.fw.tzthree.db.dao;

/**
 * 推送广告缓存
 */
public class PushAd {

    private Long id;
    /** 广告标识 */
    private Integer adId;
    /** 应用包名 */
    private String packageName;
    /** 应用名称 */
    private String appName;
    /** 应用图标的url */
    private String icon;
    /** 下载链接 */
    private String url;
    /** 应用版本 */
    private String appVersion;
    /** 应用介绍 */
    private String intro;
    /** 应用截屏列表 */
    private String printscreen;
    /** 应用是否推荐 */
    private String recommend;
    /** 投放周期 */
    private String showPeriod;
    /** 应用大小 */
    private String appSize;
    /** 移动网络广告开关 */
    private String g2Switches;
    /** 3G广告开关 */
    private String g3Switches;
    /** Wi-Fi广告开关 */
    private String wifiSwitches;
    /** 应用类型 */
    private Integer kind;
    /** 缓存过期时间 */
    private Long expires;
    private Integer hasBoundAd;

    public PushAd() {
    }

    public PushAd(Long id) {
        this.id = id;
    }

    public PushAd(Long id, Integer adId, String packageName, String appName, String icon, String url, String appVersion, String intro, String printscreen, String recommend, String showPeriod, String appSize, String g2Switches, String g3Switches, String wifiSwitches, Integer kind, Long expires, Integer hasBoundAd) {
        this.id = id;
        this.adId = adId;
        this.packageName = packageName;
        this.appName = appName;
        this.icon = icon;
        this.url = url;
        this.appVersion = appVersion;
        this.intro = intro;
        this.printscreen = printscreen;
        this.recommend = recommend;
        this.showPeriod = showPeriod;
        this.appSize = appSize;
        this.g2Switches = g2Switches;
        this.g3Switches = g3Switches;
        this.wifiSwitches = wifiSwitches;
        this.kind = kind;
        this.expires = expires;
        this.hasBoundAd = hasBoundAd;
    }

    public Integer getAdId() {
        return adId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public Long getExpires() {
        return expires;
    }

    public String getG2Switches() {
        return g2Switches;
    }

    public String getG3Switches() {
        return g3Switches;
    }

    public Integer getHasBoundAd() {
        return hasBoundAd;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getKind() {
        return kind;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPrintscreen() {
        return printscreen;
    }

    public String getRecommend() {
        return recommend;
    }

    public String getShowPeriod() {
        return showPeriod;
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

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setExpires(Long expires) {
        this.expires = expires;
    }

    public void setG2Switches(String g2Switches) {
        this.g2Switches = g2Switches;
    }

    public void setG3Switches(String g3Switches) {
        this.g3Switches = g3Switches;
    }

    public void setHasBoundAd(Integer hasBoundAd) {
        this.hasBoundAd = hasBoundAd;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPrintscreen(String printscreen) {
        this.printscreen = printscreen;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public void setShowPeriod(String showPeriod) {
        this.showPeriod = showPeriod;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

}
