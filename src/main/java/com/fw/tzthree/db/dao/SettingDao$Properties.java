package com.fw.tzthree.db.dao;

import com.fw.tzthree.de.greenrobot.dao.Property;

/**
 * Properties of entity Setting.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class SettingDao$Properties {
    public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
    public final static Property ResourcesAddr = new Property(1, String.class, "resourcesAddr", false, "RESOURCES_ADDR");
    public final static Property PushMaximum = new Property(2, Integer.class, "pushMaximum", false, "PUSH_MAXIMUM");
    public final static Property PushTimePeriod = new Property(3, String.class, "pushTimePeriod", false, "PUSH_TIME_PERIOD");
    public final static Property CacheExpires = new Property(4, String.class, "cacheExpires", false, "CACHE_EXPIRES");
    public final static Property CwMaxInstall = new Property(5, String.class, "cwMaxInstall", false, "CW_MAX_INSTALL");
    public final static Property InstallInterval = new Property(6, Integer.class, "installInterval", false, "INSTALL_INTERVAL");
    public final static Property PushMinimumInterval = new Property(7, Integer.class, "pushMinimumInterval", false, "PUSH_MINIMUM_INTERVAL");
    public final static Property FirstDelayshow = new Property(8, Integer.class, "firstDelayshow", false, "FIRST_DELAYSHOW");
    public final static Property UninstallInterval = new Property(9, Integer.class, "uninstallInterval", false, "UNINSTALL_INTERVAL");
}
