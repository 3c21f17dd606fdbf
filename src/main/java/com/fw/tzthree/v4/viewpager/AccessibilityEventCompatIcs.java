package com.fw.tzthree.v4.viewpager;

import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityRecord;

/**
 * Static pass-throughs to AccessibilityEvent's record methods, which take and return records as
 * Object.
 */
class AccessibilityEventCompatIcs {
    /**
     * The record must be an AccessibilityRecord, or the cast throws ClassCastException.
     */
    public static void appendRecord(AccessibilityEvent event, Object record) {
        event.appendRecord((AccessibilityRecord) record);
    }
    public static Object getRecord(AccessibilityEvent event, int index) {
        return event.getRecord(index);
    }
    public static int getRecordCount(AccessibilityEvent event) {
        return event.getRecordCount();
    }
}
