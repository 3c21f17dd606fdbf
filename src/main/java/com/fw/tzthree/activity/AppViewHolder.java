/*
 * Holds one app-box row's icon and title views so AppBoxAdapter can rebind recycled rows.
 */
package com.fw.tzthree.activity;

import android.widget.TextView;

import com.fw.tzthree.loopj.android.image.SmartImageView;

class AppViewHolder {
	final AppBoxAdapter adapter;

	AppViewHolder(AppBoxAdapter adapter) {
		this.adapter = adapter;
	}

	SmartImageView imageView;
	TextView titleView;
}
