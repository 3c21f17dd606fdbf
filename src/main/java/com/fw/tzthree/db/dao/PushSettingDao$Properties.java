package com.fw.tzthree.db.dao;

import com.fw.tzthree.de.greenrobot.dao.Property;

/**
 * Properties of entity PushSetting.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class PushSettingDao$Properties {
    public final static Property AdType = new Property(0, Long.class, "adType", true, "AD_TYPE");
    public final static Property LastShowTime = new Property(1, Long.class, "lastShowTime", false, "LAST_SHOW_TIME");
    public final static Property PushCount = new Property(2, Integer.class, "pushCount", false, "PUSH_COUNT");
}
