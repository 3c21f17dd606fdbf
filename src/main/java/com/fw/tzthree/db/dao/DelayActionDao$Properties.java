package com.fw.tzthree.db.dao;

import com.fw.tzthree.de.greenrobot.dao.Property;

/**
 * Properties of entity DelayAction.<br/>
 * Can be used for QueryBuilder and for referencing column names.
 */
public class DelayActionDao$Properties {
    public final static Property Action = new Property(0, Integer.class, "action", false, "ACTION");
    public final static Property AdType = new Property(1, Integer.class, "adType", false, "AD_TYPE");
    public final static Property Delay = new Property(2, Integer.class, "delay", false, "DELAY");
}
