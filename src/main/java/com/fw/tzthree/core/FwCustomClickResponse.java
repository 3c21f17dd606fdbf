/*
 * Callback for a tap on a custom ad, given the ad info and the view holder it was shown in.
 */
package com.fw.tzthree.core;

public interface FwCustomClickResponse {
    void clickResponse(FwDiyAdInfo diyAdInfo, FwCustomRelativelayout.Holder holder);
}
