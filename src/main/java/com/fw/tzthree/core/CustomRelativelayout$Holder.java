package com.fw.tzthree.core;

import com.fw.tzthree.model.bean.CustomAdInfo;

public class CustomRelativelayout$Holder {
    final FwCustomRelativelayout relativelayout;
    private FwDiyAdInfo diyAdInfo;

    CustomRelativelayout$Holder(FwCustomRelativelayout layout, FwDiyAdInfo diyAdInfo) {
    	relativelayout = layout;
        this.diyAdInfo = diyAdInfo;
    }

    public void executeNext() {
    	CustomAdInfo customAdInfo;
    	if(diyAdInfo == null ) return;
    	customAdInfo = FwCustomRelativelayout.access$1400(relativelayout,relativelayout.getCurrentItem());
    	if(customAdInfo!=null) {
			switch(diyAdInfo.getAppKind().intValue()){
			case 1:
				FwCustomRelativelayout.access$2200(relativelayout,customAdInfo);
				break;
			case 2:
				relativelayout.startDownload(customAdInfo);
				break;
			}
    	}
        diyAdInfo = null;
    }

}
