package com.fw.tzthree.activity;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.fw.tzthree.core.AdBusiness;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.ExceptionLogger;
import com.fw.tzthree.util.UrlOpener;

public class JsInterface<T extends AdInfo> {

	private Context context;
	private AdInfo adInfo;
	private AdBusiness<T> business;

	public JsInterface(Context context, AdInfo adInfo, AdBusiness<T> business) {
		this.adInfo = adInfo;
		this.business = business;
		this.context = context;
	}

	@JavascriptInterface
	public void onAdInstall() {
		if(business != null){
			business.postActionRequest(context, adInfo, 7);
		}
	}

	@JavascriptInterface
	public void onAdClicked(String str) {
		UrlOpener.open(context, str);
		if(business != null){
			business.postActionRequest(context, adInfo, 4);
		}
	}
	
	@JavascriptInterface
	public void onAdClicked() {
		ExceptionLogger.log("on Web AdClicked");
		if(business != null){
			business.postActionRequest(context, adInfo, 4);
		}
	}
	

}
