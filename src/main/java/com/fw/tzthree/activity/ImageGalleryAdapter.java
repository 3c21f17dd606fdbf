/*
 * Feeds the detail screen's screenshot gallery. Each item is a 147 by 244 dp cell holding one
 * SmartImageView that loads baseUrl plus the item's path, and cells are recycled through
 * ImageGalleryViewHolder tags.
 */
package com.fw.tzthree.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.util.DensityUtil;

import java.util.List;

class ImageGalleryAdapter extends BaseAdapter {

  final FwAdDetailActivity activity;

  /**
   * The list arrives untyped and is stored as List<String>. A non-String element fails with
   * ClassCastException only when getView reads it.
   */
  public ImageGalleryAdapter(FwAdDetailActivity activity, List imageUrls) {
    this.activity = activity;
    this.imageUrls = imageUrls;
  }

  private List<String> imageUrls;

  @Override
  public int getCount() {
    return imageUrls.size();
  }

  @Override
  public Object getItem(int position) {
    return imageUrls.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View parentView;
    ImageGalleryViewHolder holder;
    // Only a missing convertView builds a new cell; otherwise the holder from the view's tag is
    // reused and just the URL changes.
    if (convertView == null) {
      holder = new ImageGalleryViewHolder(this);
      RelativeLayout rl = new RelativeLayout(activity);
      AbsListView.LayoutParams rlParams =
          new AbsListView.LayoutParams(
              DensityUtil.dpToPx(activity, 147.0F),
              DensityUtil.dpToPx(activity, 244.0F));
      rl.setLayoutParams(rlParams);
      holder.image = new SmartImageView(activity);
      LinearLayout.LayoutParams ivParams =
          new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
              LinearLayout.LayoutParams.MATCH_PARENT);
      holder.image.setLayoutParams(ivParams);
      rl.addView(holder.image);
      parentView = rl;
      parentView.setTag(holder);
    } else {
      parentView = convertView;
      holder = (ImageGalleryViewHolder) parentView.getTag();
    }
    String imageUrl = imageUrls.get(position);
    // The path is appended to activity.baseUrl with no separator added, so one of the two must
    // supply the slash.
    holder.image.setImageUrl(activity.baseUrl + imageUrl);
    return parentView;
  }
  
}
