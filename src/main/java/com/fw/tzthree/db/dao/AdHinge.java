package com.fw.tzthree.db.dao;

/**
 * 活动铰链：每种广告当前活动的指针
 */
public class AdHinge {

    private Integer adType;
    private Integer category;
    private Integer adId;
    private Integer lastAdId;
    private Boolean isOver;

    public AdHinge() {
    }

    public AdHinge(Integer adType, Integer category, Integer adId, Integer lastAdId, Boolean isOver) {
        this.adType = adType;
        this.category = category;
        this.adId = adId;
        this.lastAdId = lastAdId;
        this.isOver = isOver;
    }

    public Integer getAdId() {
        return adId;
    }

    public Integer getAdType() {
        return adType;
    }

    public Integer getCategory() {
        return category;
    }

    public Boolean getIsOver() {
        return isOver;
    }

    public Integer getLastAdId() {
        return lastAdId;
    }

    public void setAdId(Integer adId) {
        this.adId = adId;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setCategory(Integer category) {
        this.category = category;
    }

    public void setIsOver(Boolean isOver) {
        this.isOver = isOver;
    }

    public void setLastAdId(Integer lastAdId) {
        this.lastAdId = lastAdId;
    }

}
