/*
 * Builds the rows of the wall ad list entirely in code. Ads are kept in one growing list that
 * addAds appends to. getView either creates a new row of accent bar, icon, name, description and
 * arrow and caches its views in a ViewHolder tag, or reuses a recycled row's holder. It then binds
 * the ad at that position: the icon from the image base URL plus the ad's icon path, the name, the
 * recommendation text and a colour taken from a fixed cycle.
 */
package com.fw.tzthree.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class WallAdListAdapter extends BaseAdapter {
	
	/**
	 * Seven accent colours, cycled by row position in getView.
	 */
	private String[] colors =  { "#e64649", "#e5a345", "#e3e745", "#44e844", "#45e7b0", "#447ae5", "#af46e4" };  
	
	/**
	 * Working row and holder for the current getView call; each call overwrites them.
	 */
	private View rowView;
	private ViewHolder holder;
	
	private final List<AppWallAdInfo> ads;
	private String imageBaseUrl;
	private Context context;
	
	/**
	 * Dark overlay at alpha 30 of 255, shown in the icon slot while a row's new image is
	 * requested.
	 */
	private Drawable maskDrawable = new ColorDrawable(Color.argb(30, 0, 0, 0));

	// View ids used for the relative layout rules.
	private final int iconId = 0x100;
	private final int nameAnchorId = 0x101;
	private final int nameViewId = 0x102;
	private final int descViewId = 0x103;
	private final int arrowViewId = 0x107;

	public WallAdListAdapter(Context context, String imageBaseUrl) {
		ads = new ArrayList<AppWallAdInfo>();
		this.context = context;
		this.imageBaseUrl = imageBaseUrl;
	}
	
	/**
	 * Returns the ad at that index of the backing list; an index outside 0 to getCount()-1 throws.
	 */
	public AppWallAdInfo getAd(int position) {
		return ads.get(position);
	}
	
	/**
	 * Appends a page in order, skipping null; duplicates are kept, and the view is told to refresh
	 * right away.
	 */
	public void addAds(List<AppWallAdInfo> feeds) {
		if (feeds != null) {
			ads.addAll(feeds);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return ads.size();
	}

	@Override
	public Object getItem(int position) {
		return getAd(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means no row is available for reuse, so a new one is built; otherwise
		// the holder cached in its tag is reused.
		rowView = convertView;
		if (rowView == null) {
			rowView = new RelativeLayout(context);
			holder = new ViewHolder();
			AbsListView.LayoutParams rootPrams = new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,  DensityUtil.dpToPx(context, 68));
			rowView.setLayoutParams(rootPrams);
			((RelativeLayout) rowView).setGravity(Gravity.CENTER_VERTICAL);
			holder.accentBar=new ImageView(context);
			((RelativeLayout) rowView).addView(holder.accentBar);
			RelativeLayout.LayoutParams accentParams=new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 5),LayoutParams.MATCH_PARENT);
			accentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			holder.accentBar.setLayoutParams(accentParams);
			holder.accentBar.setImageDrawable(new ColorDrawable(Color.BLUE));
			holder.iconImage = new SmartImageView(context);
			RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(DensityUtil.dpToPx(context, 50), DensityUtil.dpToPx(context, 50));
			iconParams.leftMargin = DensityUtil.dpToPx(context, 15);
			iconParams.rightMargin  = DensityUtil.dpToPx(context, 10);
			iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
			holder.iconImage.setLayoutParams(iconParams);
			holder.iconImage.setId(iconId);
			
			holder.arrowImage=new ImageView(context);
			RelativeLayout.LayoutParams arrowParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			arrowParams.addRule(RelativeLayout.CENTER_VERTICAL);
			arrowParams.rightMargin=DensityUtil.dpToPx(context, 10);
			holder.arrowImage.setLayoutParams(arrowParams);
			// Loads the named arrow image with arguments 15 and 20 each time a new row is created.
			Bitmap arrowBitmap=SystemUtils.loadScaledBitmap(context, 15, 20, "by_right_arrow.png");
			holder.arrowImage.setImageBitmap(arrowBitmap);
			holder.arrowImage.setId(arrowViewId);

			holder.nameText = new TextView(context);
			RelativeLayout.LayoutParams nameParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			nameParams.topMargin = DensityUtil.dpToPx(context, 13);
			// The name sits between the icon and the arrow; these rules find siblings by id, so
			// the ids set on the icon and arrow must stay distinct within the row.
			nameParams.addRule(RelativeLayout.RIGHT_OF, iconId);
			nameParams.addRule(RelativeLayout.LEFT_OF, arrowViewId);
			holder.nameText.setLayoutParams(nameParams);
			holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.nameText.setTextColor(Color.rgb(78, 78, 78));
			holder.nameText.setSingleLine(true);
			holder.nameText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			// This text and the description below are placeholders that are overwritten when the
			// row is bound.
			holder.nameText.setText("LINE");
			holder.nameText.setId(nameViewId);
			
			holder.descText = new TextView(context);
			RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			descParams.addRule(RelativeLayout.RIGHT_OF, iconId);
			descParams.addRule(RelativeLayout.BELOW, nameViewId);
			descParams.addRule(RelativeLayout.LEFT_OF, arrowViewId);
			holder.descText.setLayoutParams(descParams);
			holder.descText.setText("快乐聊天，享受简单");
			holder.descText.setTextColor(Color.rgb(101, 101, 101));
			holder.descText.setTextSize(
					TypedValue.COMPLEX_UNIT_SP, 16);
			holder.descText.setSingleLine(true);
			holder.descText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			holder.descText.setId(descViewId);

			((ViewGroup) rowView).addView(holder.iconImage);
			((ViewGroup) rowView).addView(holder.nameText);
			((ViewGroup) rowView).addView(holder.descText);
			((ViewGroup) rowView).addView(holder.arrowImage);

			// The tag carries the holder to later getView calls that receive this row as
			// convertView.
			rowView.setTag(holder);
		} else {
			holder = (ViewHolder) rowView.getTag();
		}
		
		AppWallAdInfo ad = getAd(position);
		String url = ad.getIcon();
		// Resetting to the mask first stops a recycled row from showing the previous ad's icon
		// while the new URL is requested.
		holder.iconImage.setImageDrawable(maskDrawable);
		holder.iconImage.setImageUrl(imageBaseUrl + url);
		
		int colorLength=colors.length;
		String color;
		// Both branches pick the same colour, since position modulo 7 equals position below 7;
		// e.g. position 9 gives 9 % 7 = 2, the third colour, the same as position 2.
		if(position<colorLength){
			color=this.colors[position];
		}else{
			color=this.colors[position%colorLength];
		}
		holder.accentBar.setImageDrawable(new ColorDrawable(Color.parseColor(color)));
		
		holder.nameText.setText(ad.getAppName());
		holder.descText.setText(ad.getRecommend());
		
		return rowView;
	}
}
