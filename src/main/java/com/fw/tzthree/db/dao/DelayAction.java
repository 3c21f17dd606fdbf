/*
 * Plain data holder for one DELAY_ACTION row: an action code, an ad type and a delay, all nullable
 * Integers so that a NULL column reads back as null rather than zero.
 */
package com.fw.tzthree.db.dao;

public class DelayAction {
    public DelayAction() {
    }

    private Integer action;
    private Integer adType;
    private Integer delay;

    public DelayAction(Integer action, Integer adType, Integer delay) {
        this.action = action;
        this.adType = adType;
        this.delay = delay;
    }

    public Integer getAction() {
        return action;
    }

    public Integer getAdType() {
        return adType;
    }

    public Integer getDelay() {
        return delay;
    }

    public void setAction(Integer action) {
        this.action = action;
    }

    public void setAdType(Integer adType) {
        this.adType = adType;
    }

    public void setDelay(Integer delay) {
        this.delay = delay;
    }
}
