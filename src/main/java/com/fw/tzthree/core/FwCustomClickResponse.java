package com.fw.tzthree.core;

public interface FwCustomClickResponse {
    void clickResponse(FwDiyAdInfo diyAdInfo, CustomRelativelayout$Holder holder);
}
