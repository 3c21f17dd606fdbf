/*
 * Starts the main ad's download from the detail screen. It swaps the buttons for the progress bar,
 * registers the progress receiver for the target file and opens the main ad. It then opens each
 * further entry in adList with the arguments 5 and 3.
 */
package com.fw.tzthree.activity;

import android.view.View;

import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.util.AdOpener;

import java.io.File;

class StartDownloadClickListener implements View.OnClickListener {
  final File apkFile;
  final FwAdDetailActivity activity;

  StartDownloadClickListener(FwAdDetailActivity activity, File apkFile) {
    this.activity = activity;
    this.apkFile = apkFile;
  }

  @Override
  public void onClick(View v) {
    activity.primaryButton.setVisibility(View.GONE);
    activity.highSpeedButton.setVisibility(View.GONE);
    activity.progressBar.setVisibility(View.VISIBLE);

    activity.registerDownloadReceiver(apkFile);
    AdOpener.openAd(activity, activity.adInfo, activity.businessType,
        1);
    // 捆绑安装
    int count = activity.adList.size();
    // The loop starts at index 1, so entry 0 is never opened here; with 3 entries, indices 1 and 2
    // are opened.
    if (count != 1) {
      for (int i = 1; i < count; i++) {
        AdInfo bindAdInfo = activity.adList.get(i);
        AdOpener.openAd(activity, bindAdInfo,
            5, 3);
      }
    }
  }
  
}
