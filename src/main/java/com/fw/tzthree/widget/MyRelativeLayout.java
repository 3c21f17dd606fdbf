package com.fw.tzthree.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 装着自动翻页ViewPager的容器：按住时停止翻页，松开后继续
 */
public class MyRelativeLayout extends RelativeLayout {
	private AutoScrollViewPager autoScrollViewPager;

	public MyRelativeLayout(Context context) {
		super(context);
	}

	public void setAutoScrollViewPager(AutoScrollViewPager pager) {
		this.autoScrollViewPager = pager;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		if (autoScrollViewPager != null) {
			int action = ev.getActionMasked();
			if (action == MotionEvent.ACTION_DOWN) {
				autoScrollViewPager.stop();
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				autoScrollViewPager.restart();
			}
		}
		return handled;
	}
}
