/*
 * Bridge exposed to an ad page's JavaScript. Its methods report install (7) and click (4) actions
 * for the ad through its AdBusiness, and the one-argument click also opens the given URL with
 * UrlOpener. Every method first checks isAdPage. pageUrl starts as the ad URL and is volatile
 * because bridge methods run on a WebView background thread rather than the UI thread.
 */
package com.fw.tzthree.activity;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.fw.tzthree.core.AdBusiness;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.ExceptionLogger;
import com.fw.tzthree.util.UrlOpener;

public class JsInterface<T extends AdInfo> {

	private Context context;
	private AdInfo adInfo;
	private AdBusiness<T> business;
	/** 当前页面地址，由WebViewClient在页面开始加载时更新 */
	volatile String pageUrl;

	public JsInterface(Context context, AdInfo adInfo, AdBusiness<T> business) {
		this.adInfo = adInfo;
		this.business = business;
		this.context = context;
		this.pageUrl = adInfo.getUrl();
	}

	/**
	 * 只响应与广告地址同源（协议、主机、端口）的页面
	 */
	private boolean isAdPage() {
		// String.valueOf turns a null URL into the text "null", which parses with no scheme or
		// host. Two null URLs therefore match, both with port -1. A page that writes its default
		// port explicitly gives 443 against -1 and fails.
		Uri page = Uri.parse(String.valueOf(pageUrl));
		Uri ad = Uri.parse(String.valueOf(adInfo.getUrl()));
		return TextUtils.equals(page.getScheme(), ad.getScheme())
				&& TextUtils.equals(page.getHost(), ad.getHost()) && page.getPort() == ad.getPort();
	}

	@JavascriptInterface
	public void onAdInstall() {
		if(business != null && isAdPage()){
			business.postActionRequest(context, adInfo, 7);
		}
	}

	@JavascriptInterface
	public void onAdClicked(String url) {
		if (!isAdPage()) {
			return;
		}
		// The URL opens even when business is null; only the report needs it.
		UrlOpener.open(context, url);
		if(business != null){
			business.postActionRequest(context, adInfo, 4);
		}
	}
	
	@JavascriptInterface
	public void onAdClicked() {
		ExceptionLogger.log("on Web AdClicked");
		// With no business nothing is reported, though the log line is still written.
		if(business != null && isAdPage()){
			business.postActionRequest(context, adInfo, 4);
		}
	}
	

}
