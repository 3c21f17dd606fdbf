/*
 * Drives the ad detail WebView. Every link loads in the same view, and each page start records its
 * URL on the activity's JS interface. A load error shows a short toast, and each finished page
 * triggers notification work keyed by adId + 3038375 + 123.
 */
package com.fw.tzthree.activity;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.util.NotificationUtil;
import com.fw.tzthree.util.ResourceStrings;

class DetailWebViewClient extends WebViewClient {

  final FwAdDetailActivity activity;

  DetailWebViewClient(FwAdDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    view.loadUrl(url);
    return true;
  }
  
  @Override
  public void onPageFinished(WebView view, String url) {
    // With adId 10 the key is 3038508; the same value is used below as the pending intent's
    // request code.
    NotificationUtil.showNotification(activity.getApplicationContext(),
        activity.adInfo.getAdId() + 3038375
            + 123);
    // Only business type 1 gets a notification that reopens this detail screen with the same URL
    // and ad.
    if (1 == activity.businessType) {
      // webView加载页面完成后发通知栏
      Intent intent = new Intent(activity.getApplicationContext(), FwAdDetailActivity.class);
      intent.putExtra(StringTable.keyUrl, activity.adInfo.getUrl());
      intent.putExtra(StringTable.adInfoKey, activity.adInfo);
      intent.putExtra(StringTable.adTypeKey, activity.businessType);
      // The request code is fixed per ad, so with FLAG_UPDATE_CURRENT a later finished page
      // replaces the extras of the existing pending intent instead of creating another.
      PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(),
          activity.adInfo.getAdId() + 3038375 +
              123, intent, PendingIntent.FLAG_UPDATE_CURRENT);
      NotificationUtil.showNotification(activity.getApplicationContext(),
          activity.businessType, activity.adInfo, activity
              .adInfo.getAdId() + 3038375 + 123, pendingIntent, true);
    }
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
