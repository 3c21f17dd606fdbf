/*
 * Shows a list of TableplaqueAdInfo, read from the intent's AdResultHolder, inside an AdView that
 * calls perform to finish this activity. When a host activity has been set, the same view goes
 * into the host's window instead of this one.
 */
package com.fw.tzthree.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.ActionCallback;
import com.fw.tzthree.core.AdView;
import com.fw.tzthree.core.AdResultHolder;
import com.fw.tzthree.model.bean.TableplaqueAdInfo;

import java.util.List;

public class FwMA extends Activity implements ActionCallback{

	
	/**
	 * Built on first display and reused after that.
	 */
	private View adView;
	private Activity hostActivity;
	List<TableplaqueAdInfo> ads;
	
	private void showAdView(Context context){

		if(adView == null){
			adView = new AdView(context,ads,this);
			adView.setBackgroundColor(Color.argb(60, 0, 0, 0));
		}
		((Activity) context).setContentView(adView);
		
	}
	
	@Override
	public void perform() {
		finish();		
	}
	
	public void setHostActivity(Activity activity){
		this.hostActivity = activity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		// The extra must be present, because a null AdResultHolder would throw at getAdList.
		ads = ((AdResultHolder)this.getIntent().getSerializableExtra(StringTable.adInfoKey)).getAdList();
		if(hostActivity == null){
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			showAdView(this);
		}else{
			showAdView(hostActivity);
		}
	
		
	
	}

}
