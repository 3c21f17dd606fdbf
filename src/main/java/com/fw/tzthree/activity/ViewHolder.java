/*
 * Keeps references to the five child views of one ad row, stored as its tag.
 */
package com.fw.tzthree.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.fw.tzthree.loopj.android.image.SmartImageView;

final class ViewHolder {
	SmartImageView iconImage;
	TextView nameText;
	TextView descText;
	ImageView arrowImage;
	ImageView accentBar;
}
