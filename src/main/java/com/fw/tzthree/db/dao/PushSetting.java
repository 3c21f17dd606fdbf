package com.fw.tzthree.db.dao;

/**
 * 推送设置
 */
public class PushSetting {

    private Long adType;
    private Long lastShowTime;
    private Integer pushCount;

    public PushSetting() {
    }

    public PushSetting(Long adType) {
        this.adType = adType;
    }

    public PushSetting(Long adType, Long lastShowTime, Integer pushCount) {
        this.adType = adType;
        this.lastShowTime = lastShowTime;
        this.pushCount = pushCount;
    }

    public Long getAdType() {
        return adType;
    }

    public Long getLastShowTime() {
        return lastShowTime;
    }

    public Integer getPushCount() {
        return pushCount;
    }

    public void setAdType(Long adType) {
        this.adType = adType;
    }

    public void setLastShowTime(Long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public void setPushCount(Integer pushCount) {
        this.pushCount = pushCount;
    }

}
