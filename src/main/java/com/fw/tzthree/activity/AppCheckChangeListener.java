/*
 * Keeps the activity's adList in step with one app-wall row's checkbox: checking adds that ad and
 * unchecking removes it, while the contains checks stop the same ad from being listed twice.
 */
package com.fw.tzthree.activity;

import android.widget.CompoundButton;

import com.fw.tzthree.model.bean.AppWallAdInfo;

class AppCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

  final AppWallAdapter adapter;
  final AppWallAdInfo info;

  AppCheckChangeListener(AppWallAdapter adapter, AppWallAdInfo info) {
    this.adapter = adapter;
    this.info = info;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    if (isChecked) {
      if (!adapter.activity.adList.contains(info)) {
        adapter.activity.adList.add(info);
      }
    } else {
      if (adapter.activity.adList.contains(info)) {
        adapter.activity.adList.remove(info);
      }
    }
  }
}
