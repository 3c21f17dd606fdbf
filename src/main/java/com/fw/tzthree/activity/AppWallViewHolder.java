package com.fw.tzthree.activity;

import android.widget.CheckBox;
import android.widget.TextView;

import com.fw.tzthree.loopj.android.image.SmartImageView;

class AppWallViewHolder {

  final AppWallAdapter adapter;

  AppWallViewHolder(AppWallAdapter ap) {
    this.adapter = ap;
  }

  public SmartImageView icon;
  public TextView title;
  public TextView subtitle;
  public TextView detailButton;
  public CheckBox checkBox;
}
