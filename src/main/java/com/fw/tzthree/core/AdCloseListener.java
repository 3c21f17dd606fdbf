/*
 * Click handler for an interstitial close control: it runs the ad view's callback first, then
 * saves the ad view's current page index to shared preferences.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.view.View;

import com.fw.tzthree.config.StringTable;

class AdCloseListener implements View.OnClickListener {
	
    final AdView adView;
    
    AdCloseListener(AdView view)
    {
    	adView = view;
    }

	@Override
	public void onClick(View v) {
		// The callback runs before the index is written, so whatever it does happens first.
		// commit() writes synchronously, so the stored index is in place when onClick returns.
		adView.callback.perform();
		// 将成功显示广告的坐标index存储在shareperference中
		adView.context.getSharedPreferences(
				StringTable.prefsName,
				Context.MODE_PRIVATE).edit()
				.putInt(StringTable.plaqueIndexKey,
						adView.currentIndex).commit();
	}
	
}
