/*
 * Holds one row of the SETTING table as boxed fields, so each value, the key included, can be null
 * to stand for SQL NULL. SettingDao builds instances with the ten-argument constructor when
 * reading rows and reads them through the getters when binding statements. The setters let it
 * refill an existing instance and store a generated key after an insert.
 */
package com.fw.tzthree.db.dao;

public class Setting {

    /**
     * Primary key; null until the caller sets it or it is filled from the row id after an insert.
     */
    private Long adType;
    private String resourcesAddr;
    private Integer pushMaximum;
    private String pushTimePeriod;
    /**
     * Kept as text, like pushTimePeriod and cwMaxInstall, and stored in a TEXT column; nothing
     * here parses it.
     */
    private String cacheExpires;
    private String cwMaxInstall;
    private Integer installInterval;
    private Integer pushMinimumInterval;
    private Integer firstDelayshow;
    private Integer uninstallInterval;

    public Setting() {
    }

    /**
     * Sets only the key; every other field stays null and is written as NULL if the object is
     * inserted.
     */
    public Setting(Long adType) {
        this.adType = adType;
    }

    /**
     * Parameter order follows the table's column order, which SettingDao.readEntity relies on when
     * it passes cursor values positionally.
     */
    public Setting(Long adType, String resourcesAddr, Integer pushMaximum, String pushTimePeriod, String cacheExpires, String cwMaxInstall, Integer installInterval, Integer pushMinimumInterval, Integer firstDelayshow, Integer uninstallInterval) {
        this.adType = adType;
        this.resourcesAddr = resourcesAddr;
        this.pushMaximum = pushMaximum;
        this.pushTimePeriod = pushTimePeriod;
        this.cacheExpires = cacheExpires;
        this.cwMaxInstall = cwMaxInstall;
        this.installInterval = installInterval;
        this.pushMinimumInterval = pushMinimumInterval;
        this.firstDelayshow = firstDelayshow;
        this.uninstallInterval = uninstallInterval;
    }

    public Long getAdType() {
        return adType;
    }

    public String getCacheExpires() {
        return cacheExpires;
    }

    public String getCwMaxInstall() {
        return cwMaxInstall;
    }

    public Integer getFirstDelayshow() {
        return firstDelayshow;
    }

    public Integer getInstallInterval() {
        return installInterval;
    }

    public Integer getPushMaximum() {
        return pushMaximum;
    }

    public Integer getPushMinimumInterval() {
        return pushMinimumInterval;
    }

    public String getPushTimePeriod() {
        return pushTimePeriod;
    }

    public String getResourcesAddr() {
        return resourcesAddr;
    }

    public Integer getUninstallInterval() {
        return uninstallInterval;
    }

    public void setAdType(Long adType) {
        this.adType = adType;
    }

    public void setCacheExpires(String cacheExpires) {
        this.cacheExpires = cacheExpires;
    }

    public void setCwMaxInstall(String cwMaxInstall) {
        this.cwMaxInstall = cwMaxInstall;
    }

    public void setFirstDelayshow(Integer firstDelayshow) {
        this.firstDelayshow = firstDelayshow;
    }

    public void setInstallInterval(Integer installInterval) {
        this.installInterval = installInterval;
    }

    public void setPushMaximum(Integer pushMaximum) {
        this.pushMaximum = pushMaximum;
    }

    public void setPushMinimumInterval(Integer pushMinimumInterval) {
        this.pushMinimumInterval = pushMinimumInterval;
    }

    public void setPushTimePeriod(String pushTimePeriod) {
        this.pushTimePeriod = pushTimePeriod;
    }

    public void setResourcesAddr(String resourcesAddr) {
        this.resourcesAddr = resourcesAddr;
    }

    public void setUninstallInterval(Integer uninstallInterval) {
        this.uninstallInterval = uninstallInterval;
    }

}
