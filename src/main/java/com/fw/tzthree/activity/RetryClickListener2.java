package com.fw.tzthree.activity;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {
  final FwAdDetailActivity activity;

  RetryClickListener2(FwAdDetailActivity a) {
    this.activity = a;
  }

  @Override
  public void onClick(View v) {
    activity.recommendLayout.removeAllViews();
    activity.fetchAdDetail();
  }
  
}
