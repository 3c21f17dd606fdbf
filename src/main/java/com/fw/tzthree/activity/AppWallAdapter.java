/*
 * Backs the detail screen's recommendation list with at most four app-wall ads, building each row
 * in code. Each row's checkbox is tied to the activity's adList, the list
 * StartDownloadClickListener opens alongside the main download. The constructor prunes the ads
 * once. getView recycles rows through AppWallViewHolder tags, and on every bind it resets the
 * checkbox from fromType and hasBoundAd before attaching a fresh AppCheckChangeListener.
 */
package com.fw.tzthree.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

class AppWallAdapter extends BaseAdapter {

  /**
   * This is the same list object the caller passed in; the constructor removes entries from it, so
   * the caller sees the pruning too.
   */
  List<AppWallAdInfo> ads;

  final FwAdDetailActivity activity;

  public AppWallAdapter(FwAdDetailActivity activity, List<AppWallAdInfo> ads) {
    this.activity = activity;
    this.ads = ads;
    // 去掉当前广告本身和已安装的应用
    List<AppWallAdInfo> fakeInfos = new ArrayList<AppWallAdInfo>();
    for (AppWallAdInfo appWallInfo : ads) {
       if (appWallInfo.getAdId().intValue() == activity.adInfo.getAdId().intValue()
           || activity.commonBusiness.isInstalled(activity.getApplicationContext(),
               appWallInfo.getPackageName())) {
         fakeInfos.add(appWallInfo);
       }
    }
    this.ads.removeAll(fakeInfos);
  }
  
  public AppWallAdInfo getAdInfo(int position) {
    return ads.get(position);
  }

  @Override
  public int getCount() {
    // Caps the list at four rows: 7 ads give 4, 4 ads give 4, 3 give 3 and an empty list gives 0.
    return ads.size() >= 5 ?
        4 : ads.size();
  }

  @Override
  public Object getItem(int position) {
    return getAdInfo(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View parentView;
    AppWallViewHolder holder;
    // A new row is built only when no recycled view is offered; its views are created in code and
    // reached later through the holder stored as the row's tag.
    if (convertView == null) {
      holder = new AppWallViewHolder(this);
      // Every newly built row is also written to activity.placeholderLayout, so that field ends up
      // holding the most recently built row.
      activity.placeholderLayout = new RelativeLayout(activity);
      AbsListView.LayoutParams placeholderParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
          DensityUtil.dpToPx(activity, 60.0F));
      activity.placeholderLayout.setLayoutParams(placeholderParams);
      holder.icon = new SmartImageView(activity);
      RelativeLayout.LayoutParams imageParams =
          new RelativeLayout.LayoutParams(DensityUtil.dpToPx(activity,
              46.6F), DensityUtil.dpToPx(activity, 46.6F));
      imageParams.leftMargin = DensityUtil.dpToPx(activity, 8.0F);
      imageParams.rightMargin = DensityUtil.dpToPx(activity, 8.0F);
      imageParams.topMargin = DensityUtil.dpToPx(activity, 10.0F);
      imageParams.bottomMargin = DensityUtil.dpToPx(activity, 10.0F);
      imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
      holder.icon.setLayoutParams(imageParams);
      // The fixed ids 256, 257, 258 and 262 let the RelativeLayout rules below place the title,
      // subtitle and checkbox relative to the icon and the detail button.
      holder.icon.setId(256);
      holder.detailButton = new TextView(activity);
      RelativeLayout.LayoutParams dtParams = new RelativeLayout.LayoutParams(
          DensityUtil.dpToPx(activity, 60.0F), DensityUtil.dpToPx(
          activity, 30.0F));
      dtParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
      dtParams.addRule(RelativeLayout.CENTER_VERTICAL);
      dtParams.rightMargin = DensityUtil.dpToPx(activity, 8.0F);
      holder.detailButton.setLayoutParams(dtParams);
      holder.detailButton.setId(257);
      holder.detailButton.setText("\u8be6\u60c5");
      holder.detailButton.setTextColor(Color.WHITE);
      holder.detailButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
      holder.detailButton.setGravity(Gravity.CENTER);
      holder.detailButton.setBackgroundDrawable(
          new ColorDrawable(Color.rgb(0x53, 0xbd, 0x4c)));
      holder.checkBox = new CheckBox(activity);
      final RelativeLayout.LayoutParams checkParams = new RelativeLayout.LayoutParams(
          RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      checkParams.addRule(RelativeLayout.CENTER_VERTICAL);
      checkParams.addRule(RelativeLayout.LEFT_OF, 257);
      checkParams.rightMargin = DensityUtil.dpToPx(activity, 10.0F);
      holder.checkBox.setLayoutParams(checkParams);
      holder.checkBox.setId(262);
      // This initial checked state is overwritten on every bind below.
      holder.checkBox.setChecked(true);
      // 为了ListItem的整体点击事件
      holder.checkBox.setFocusable(false);
      holder.title = new TextView(activity);
      RelativeLayout.LayoutParams textParams =
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
              RelativeLayout.LayoutParams.WRAP_CONTENT);
      textParams.addRule(RelativeLayout.ALIGN_TOP, 256);
      textParams.addRule(RelativeLayout.RIGHT_OF, 256);
      textParams.addRule(RelativeLayout.LEFT_OF, 257);
      holder.title.setLayoutParams(textParams);
      holder.title.setTextSize(
          TypedValue.COMPLEX_UNIT_SP, 14.0F);
      holder.title.setTextColor(Color.rgb(0x4e, 0x4e, 0x4e));
      holder.title.setSingleLine(true);
      holder.title.setEllipsize(TextUtils.TruncateAt.END);
      holder.title.setText("LINE");
      holder.title.setId(258);
      holder.subtitle = new TextView(activity);
      RelativeLayout.LayoutParams stParams =
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
              RelativeLayout.LayoutParams.WRAP_CONTENT);
      stParams.addRule(RelativeLayout.RIGHT_OF, 256);
      stParams.addRule(RelativeLayout.BELOW, 258);
      stParams.addRule(RelativeLayout.LEFT_OF, 262);
      holder.subtitle.setLayoutParams(stParams);
      holder.subtitle.setTextColor(Color.rgb(0x65, 0x65, 0x65));
      holder.subtitle.setTextSize(
          TypedValue.COMPLEX_UNIT_SP, 14.0F);
      holder.subtitle.setSingleLine(true);
      holder.subtitle.setEllipsize(TextUtils.TruncateAt.END);
      activity.placeholderLayout.addView(holder.icon);
      activity.placeholderLayout.addView(holder.title);
      activity.placeholderLayout.addView(holder.subtitle);
      activity.placeholderLayout.addView(holder.detailButton);
      activity.placeholderLayout.addView(holder.checkBox);
      parentView = activity.placeholderLayout;
      parentView.setTag(holder);
    } else {
      parentView = convertView;
      holder = (AppWallViewHolder) parentView.getTag();
    }
    AppWallAdInfo app = ads.get(position);
    // The placeholder is set before the new URL, so a recycled row doesn't keep showing the
    // previous app's icon while the new one loads.
    holder.icon.setImageDrawable(activity.placeholderDrawable);
    holder.icon.setImageUrl(activity.baseUrl + app.getIcon());
    holder.title.setText(app.getAppName());
    holder.subtitle.setText(app.getRecommend());
    // The old listener is detached before setChecked. Otherwise the recycled row's listener, which
    // belongs to a different app, would fire and add or remove the wrong entry in adList.
    holder.checkBox.setOnCheckedChangeListener(null);
    // A row starts checked only when fromType is 1 and the ad's hasBoundAd is 1, and that ad is
    // then added to adList right away without waiting for a tap. Every other case starts unchecked
    // and adds nothing.
    if (1 == activity.fromType) {
      // 开关为开 默认选中
      if (1 == app.getHasBoundAd()) {
        holder.checkBox.setChecked(true);
        if (!activity.adList.contains(app)) {
          activity.adList.add(app);
        }
      } else {
        holder.checkBox.setChecked(false);
      }
    } else {
      holder.checkBox.setChecked(false);
    }
    // The listener is attached after the state is set, so only later user taps change adList.
    holder.checkBox.setOnCheckedChangeListener(new AppCheckChangeListener(this, app));
    return parentView;
  }
  
}
