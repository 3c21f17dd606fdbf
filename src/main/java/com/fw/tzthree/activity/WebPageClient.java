package com.fw.tzthree.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fw.tzthree.util.ResourceStrings;

class WebPageClient extends WebViewClient {
	final FwWebActivity activity;

	WebPageClient(FwWebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.jsInterface.pageUrl = url;
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		Toast.makeText(activity.getApplicationContext(), ResourceStrings.loadFailedText, Toast.LENGTH_SHORT).show();
	}
}
