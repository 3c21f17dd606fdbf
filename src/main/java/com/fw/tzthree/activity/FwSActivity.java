/*
 * Shows one full-screen ad described by intent extras and finishes at once if the source string is
 * empty or the ad info is missing. The back key is consumed, so the ad cannot be dismissed with
 * back.
 */
package com.fw.tzthree.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.FullScreenView;
import com.fw.tzthree.model.bean.FullScreenAdInfo;

public class FwSActivity extends Activity {
         
	private void showFullScreenAd(){		
		Bundle bundle = this.getIntent().getExtras();
		String adSource = bundle.getString(StringTable.adSourceKey);
		// The default is used when the extra is absent.
		int showTime = bundle.getInt(StringTable.showTimeKey, 288);
		FullScreenAdInfo adInfo = (FullScreenAdInfo)bundle.getSerializable(StringTable.fullScreenAdKey);
		if(!TextUtils.isEmpty(adSource) && adInfo != null){
			// The 3600000L argument is one hour in milliseconds.
			FullScreenView view =  new FullScreenView(this,new SplashListener(this),showTime,3600000L,false,adSource,adInfo);
			addContentView(view,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
		}else{
			finish();
		}	
		    
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showFullScreenAd();
	
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
