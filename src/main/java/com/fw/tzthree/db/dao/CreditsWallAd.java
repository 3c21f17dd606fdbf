package com.fw.tzthree.db.dao;

/**
 * 积分墙广告缓存
 */
public class CreditsWallAd {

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
    private Integer category;
    private Integer installCredits;
    private Integer installDelayTime;
    private Integer maximumOpenTimes;
    private Integer openCredits;
    private Integer openDelayTime;
    private String requirement;
    private Integer billingUserMethod;
    private Integer billingIntegral;
    private String billingInfo;
    private Integer billingPrice;
    private String taskIntro;

    public CreditsWallAd() {
    }

    public CreditsWallAd(Long id) {
        this.id = id;
    }

    public CreditsWallAd(Long id, Integer adId, String packageName, String appName, String icon, String url, String appVersion, String intro, String printscreen, String recommend, String showPeriod, String appSize, String g2Switches, String g3Switches, String wifiSwitches, Integer kind, Long expires, Integer category, Integer installCredits, Integer installDelayTime, Integer maximumOpenTimes, Integer openCredits, Integer openDelayTime, String requirement, Integer billingUserMethod, Integer billingIntegral, String billingInfo, Integer billingPrice, String taskIntro) {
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
        this.category = category;
        this.installCredits = installCredits;
        this.installDelayTime = installDelayTime;
        this.maximumOpenTimes = maximumOpenTimes;
        this.openCredits = openCredits;
        this.openDelayTime = openDelayTime;
        this.requirement = requirement;
        this.billingUserMethod = billingUserMethod;
        this.billingIntegral = billingIntegral;
        this.billingInfo = billingInfo;
        this.billingPrice = billingPrice;
        this.taskIntro = taskIntro;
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

    public String getBillingInfo() {
        return billingInfo;
    }

    public Integer getBillingIntegral() {
        return billingIntegral;
    }

    public Integer getBillingPrice() {
        return billingPrice;
    }

    public Integer getBillingUserMethod() {
        return billingUserMethod;
    }

    public Integer getCategory() {
        return category;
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

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public Integer getInstallCredits() {
        return installCredits;
    }

    public Integer getInstallDelayTime() {
        return installDelayTime;
    }

    public String getIntro() {
        return intro;
    }

    public Integer getKind() {
        return kind;
    }

    public Integer getMaximumOpenTimes() {
        return maximumOpenTimes;
    }

    public Integer getOpenCredits() {
        return openCredits;
    }

    public Integer getOpenDelayTime() {
        return openDelayTime;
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

    public String getRequirement() {
        return requirement;
    }

    public String getShowPeriod() {
        return showPeriod;
    }

    public String getTaskIntro() {
        return taskIntro;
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

    public void setBillingInfo(String billingInfo) {
        this.billingInfo = billingInfo;
    }

    public void setBillingIntegral(Integer billingIntegral) {
        this.billingIntegral = billingIntegral;
    }

    public void setBillingPrice(Integer billingPrice) {
        this.billingPrice = billingPrice;
    }

    public void setBillingUserMethod(Integer billingUserMethod) {
        this.billingUserMethod = billingUserMethod;
    }

    public void setCategory(Integer category) {
        this.category = category;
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

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstallCredits(Integer installCredits) {
        this.installCredits = installCredits;
    }

    public void setInstallDelayTime(Integer installDelayTime) {
        this.installDelayTime = installDelayTime;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public void setMaximumOpenTimes(Integer maximumOpenTimes) {
        this.maximumOpenTimes = maximumOpenTimes;
    }

    public void setOpenCredits(Integer openCredits) {
        this.openCredits = openCredits;
    }

    public void setOpenDelayTime(Integer openDelayTime) {
        this.openDelayTime = openDelayTime;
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

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public void setShowPeriod(String showPeriod) {
        this.showPeriod = showPeriod;
    }

    public void setTaskIntro(String taskIntro) {
        this.taskIntro = taskIntro;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWifiSwitches(String wifiSwitches) {
        this.wifiSwitches = wifiSwitches;
    }

}
