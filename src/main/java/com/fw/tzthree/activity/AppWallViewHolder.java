/*
 * Holds the five views of one app-wall row. It is stored as the row's tag, so a recycled row can
 * be rebound without rebuilding it.
 */
package com.fw.tzthree.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.fw.tzthree.loopj.android.image.SmartImageView;

class AppWallViewHolder {

  final AppWallAdapter adapter;

  AppWallViewHolder(AppWallAdapter adapter) {
    this.adapter = adapter;
  }

  public SmartImageView icon;
  public TextView title;
  public TextView subtitle;
  public TextView detailButton;
  public CheckBox checkBox;
}
