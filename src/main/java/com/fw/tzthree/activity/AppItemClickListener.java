/*
 * Routes taps on the recommendation list. The row one past the adapter's last item opens the full
 * app-wall list, and any other row opens a new detail screen for that app; both carry the
 * activity's extra data and base URL and set ad type 5.
 */
package com.fw.tzthree.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.bean.AppWallAdInfo;

class AppItemClickListener implements AdapterView.OnItemClickListener {
  final FwAdDetailActivity activity;

  AppItemClickListener(FwAdDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // 点击列表尾部项时打开应用墙列表
    Intent intent;
    // With 4 adapter rows, positions 0 to 3 open details and position 4 opens the wall list.
    if (position == activity.recommendAdapter.getCount()) {
      intent = new Intent(activity, FwWallAdListActivity.class);
      intent.putExtra(StringTable.keyExtraData, activity.extraData);
      intent.putExtra(StringTable.adTypeKey, 5);
      intent.putExtra(StringTable.keyBaseUrl, activity.baseUrl);
    } else {
      intent = new Intent(activity, FwAdDetailActivity.class);
      AppWallAdInfo appWall = activity.recommendAdapter.getAdInfo(position);
      intent.putExtra(StringTable.adInfoKey, appWall);
      intent.putExtra(StringTable.adTypeKey, 5);
      intent.putExtra(StringTable.keyExtraData, activity.extraData);
      intent.putExtra(StringTable.keyBaseUrl, activity.baseUrl);
    }
    activity.startActivity(intent);
  }
  
}
