package com.calsanix.myinterface;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import time.setmark;

public class mcevents {

	public mcevents() {
	}

	/**
	 * 按渠道标记记录一次事件。
	 */
	public void setmarktzh(Activity context) {
		setmark mark=new setmark();
		SharedPreferences preferences=context.getSharedPreferences("mcevents", Context.MODE_PRIVATE);
		String key="tzh_"+mark.getmarkstr();
		SharedPreferences.Editor edit=preferences.edit();
		edit.putInt(key, preferences.getInt(key, 0)+1);
		edit.commit();
	}

}
