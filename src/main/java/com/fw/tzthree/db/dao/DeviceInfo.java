/*
 * Holds one device profile as plain fields: a Long database id plus strings such as IMEI, SDK
 * version, brand, model, resolution, network, app key, SIM serial number, phone number, operator,
 * system version and app package. It only stores and returns values; nothing is validated or
 * converted, and any field may be null.
 */
package com.fw.tzthree.db.dao;

/**
 * 设备信息
 */
public class DeviceInfo {
    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public DeviceInfo() {
    }

    /**
     * 数据库id
     */
    private Long id;
    /**
     * 设备imei
     */
    private String imei;
    /**
     * sdk版本
     */
    private String sdkVersion;
    /**
     * 品牌
     */
    private String brand;
    /**
     * 型号
     */
    private String model;
    /**
     * 分辨率
     */
    private String resolution;
    /**
     * 网络
     */
    private String network;
    /**
     * 开放者app key
     */
    private String appKey;
    /**
     * SIM卡序列号
     */
    private String simSerialNum;
    /**
     * 手机号码
     */
    private String phoneNumber;
    /**
     * 运营商
     */
    private String operator;
    /**
     * 系统版本
     */
    private String systemVersion;
    /**
     * 手机系统
     */
    private String mobileSystem;
    /**
     * sdk对应的应用包名
     */
    private String devAppPackage;

    /**
     * Arguments are positional and all but id are Strings, so swapping two of them still compiles;
     * the order must follow the field list, for example phoneNumber is the tenth argument and
     * operator the eleventh.
     */
    public DeviceInfo(Long id, String imei, String sdkVersion, String brand,
            String model, String resolution, String network, String appKey,
            String simSerialNum, String phoneNumber, String operator,
            String systemVersion, String mobileSystem, String devAppPackage) {
        this.id = id;
        this.imei = imei;
        this.sdkVersion = sdkVersion;
        this.brand = brand;
        this.model = model;
        this.resolution = resolution;
        this.network = network;
        this.appKey = appKey;
        this.simSerialNum = simSerialNum;
        this.phoneNumber = phoneNumber;
        this.operator = operator;
        this.systemVersion = systemVersion;
        this.mobileSystem = mobileSystem;
        this.devAppPackage = devAppPackage;
    }

    /**
     * Sets only id and leaves every other field null.
     */
    public DeviceInfo(Long id) {
        this.id = id;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBrand() {
        return brand;
    }

    public String getDevAppPackage() {
        return devAppPackage;
    }

    public Long getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public String getMobileSystem() {
        return mobileSystem;
    }

    public String getModel() {
        return model;
    }

    public String getNetwork() {
        return network;
    }

    public String getOperator() {
        return operator;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getResolution() {
        return resolution;
    }

    /**
     * 版本
     */
    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getSimSerialNum() {
        return simSerialNum;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDevAppPackage(String devAppPackage) {
        this.devAppPackage = devAppPackage;
    }

    /**
     * id is a boxed Long, so null is a valid value distinct from 0.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setMobileSystem(String mobileSystem) {
        this.mobileSystem = mobileSystem;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    /**
     * 运营商
     */
    public void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * Stores into phoneNumber; only the parameter name differs from the other setters.
     */
    public void setPhoneNumber(String phone) {
        this.phoneNumber = phone;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setSimSerialNum(String simSerialNum) {
        this.simSerialNum = simSerialNum;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    @Override
    public String toString() {
        // Concatenates every field, printing null as the text "null", so any log of this string
        // contains the IMEI, SIM serial number and phone number as stored.
        return "DeviceInfo [id=" + id + ", imei=" + imei + ", sdkVersion="
                + sdkVersion + ", brand=" + brand + ", model=" + model
                + ", resolution=" + resolution + ", network=" + network
                + ", appKey=" + appKey + ", simSerialNum=" + simSerialNum
                + ", phoneNumber=" + phoneNumber + ", operator=" + operator
                + ", systemVersion=" + systemVersion + ", mobileSystem="
                + mobileSystem + ", devAppPackage=" + devAppPackage + "]";
    }

}
