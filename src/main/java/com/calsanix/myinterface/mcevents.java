package com.calsanix.myinterface;

import android.app.Activity;
import android.content.SharedPreferences;

import time.setmark;

public class mcevents {

	public mcevents() {
	}

	/**
	 * 按渠道标记记录一次事件。
	 */
	public void setmarktzh(Activity context) {
		setmark gm=new setmark();
		SharedPreferences perferences=context.getSharedPreferences("mcevents", 0);
		String key="tzh_"+gm.getmarkstr();
		SharedPreferences.Editor edit=perferences.edit();
		edit.putInt(key, perferences.getInt(key, 0)+1);
		edit.commit();
	}

}
