package com.fw.tzthree.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
  final FwAdDetailActivity activity;

  ReloadClickListener(FwAdDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.recommendLayout.removeAllViews();
    activity.fetchAdDetail();
  }
  
}
