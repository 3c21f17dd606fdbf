package com.fw.tzthree.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.tzthree.core.BoxBusiness;
import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.DensityUtil;

import java.util.List;

class AppBoxAdapter extends BaseAdapter {

	private List<AppWallAdInfo> appInfos;

	final FwBoxDActivity activity;

	/**
	 * The list is stored as given, and getCount and getView read it directly. Its raw type is
	 * assigned unchecked, so any element that is not an AppWallAdInfo fails with
	 * ClassCastException in getView.
	 */
	public AppBoxAdapter(FwBoxDActivity activity,
			List appInfos) {
		this.activity = activity;
		this.appInfos = appInfos;
	}

	@Override
	public int getCount() {
		return appInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return appInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable if the list changes order.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AppViewHolder holder = null;
		if (convertView == null) {
			holder = new AppViewHolder(this);
			convertView = new RelativeLayout(activity);
			// The row uses AbsListView.LayoutParams because it is a child of the list. The height
			// is 70dp converted to pixels.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(activity, 70)));

			holder.imageView = new SmartImageView(activity);
			RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(
					DensityUtil.dpToPx(activity, 50), DensityUtil.dpToPx(activity, 50));
			imgParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			holder.imageView.setLayoutParams(imgParams);

			holder.titleView = new TextView(activity);
			RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			textParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			textParams.setMargins(DensityUtil.dpToPx(activity, 5), 0, DensityUtil.dpToPx(activity, 5), 0);
			holder.titleView.getPaint().setFakeBoldText(true);
			holder.titleView.setLayoutParams(textParams);
			holder.titleView.setSingleLine();
			holder.titleView.setTextSize(11);
			holder.titleView.setTextColor(Color.WHITE);
			holder.titleView.setGravity(Gravity.CENTER);

			((ViewGroup)convertView).addView(holder.imageView);
			((ViewGroup)convertView).addView(holder.titleView);
			convertView.setTag(holder);
		} else {
			// A recycled row always carries the holder tag set when it was first built.
			holder = (AppViewHolder) convertView.getTag();
		}
		// the icon is set on every call so that recycled rows show their own item
		String resourcesAddr = BoxBusiness.getInstance().getSetting(activity, BoxBusiness.getInstance().getAdType()).getResourcesAddr();
		// No separator is added between the two parts. For example, address "R/" and icon "a.png"
		// give "R/a.png".
		String url = resourcesAddr + appInfos.get(position).getIcon();
		holder.imageView.setImageUrl(url);
		holder.titleView.setText(appInfos.get(position).getAppName());
		return convertView;
	}
}
