/*
 * Shows an ad's landing page in a full-size ProgressWebView. The AdInfo and the ad type arrive as
 * intent extras, and the page is loaded from the ad's URL. A JsInterface tied to that ad, and to
 * the business for its type, is exposed to the page's JavaScript under
 * StringTable.jsInterfaceName. WebPageClient receives the view's client callbacks.
 */
package com.fw.tzthree.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.AdBusiness;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.widget.ProgressWebView;

public class FwWebActivity extends Activity {

	private AdInfo adInfo;
	private int adType;
	JsInterface<?> jsInterface;

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		adInfo = (AdInfo) intent.getSerializableExtra(StringTable.adInfoKey);
		// When the extra is absent the type defaults to 0, and that 0 also selects the common
		// business below.
		adType = intent.getIntExtra(StringTable.adTypeKey, 0);
		// The AdInfo extra must be present: getUrl is called at once, so a missing extra ends in
		// NullPointerException.
		String urlString = adInfo.getUrl();

		LinearLayout linearLayout = new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		WebView webview = new ProgressWebView(this);
		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		webview.setLayoutParams(webViewParams);
		jsInterface = new JsInterface<>(this, adInfo, AdBusiness.getCommonBusiness(getApplicationContext(), adType));
		webview.addJavascriptInterface(jsInterface, StringTable.jsInterfaceName);
		webview.loadUrl(urlString);
		webview.setWebViewClient(new WebPageClient(this));
		linearLayout.addView(webview);
		setContentView(linearLayout);
	}
}
