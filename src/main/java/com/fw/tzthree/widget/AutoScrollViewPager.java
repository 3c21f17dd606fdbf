package com.fw.tzthree.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * 按间隔时间自动翻页的ViewPager
 */
public class AutoScrollViewPager extends ViewPager {
	private final Handler handler = new Handler();
	private final Runnable scrollTask = new Runnable() {
		@Override
		public void run() {
			scrollOnce();
		}
	};
	private long interval = 5000;
	private boolean cycle;

	public AutoScrollViewPager(Context context) {
		super(context);
	}

	public void start(long delayMillis) {
		handler.removeCallbacks(scrollTask);
		handler.postDelayed(scrollTask, delayMillis);
	}

	public void stop() {
		handler.removeCallbacks(scrollTask);
	}

	public void restart() {
		start(interval);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void setCycle(boolean cycle) {
		this.cycle = cycle;
	}

	private void scrollOnce() {
		PagerAdapter adapter = getAdapter();
		if (adapter == null || adapter.getCount() < 2) {
			return;
		}
		int next = getCurrentItem() + 1;
		if (next >= adapter.getCount()) {
			if (!cycle) {
				return;
			}
			next = 0;
		}
		setCurrentItem(next, next != 0);
		handler.postDelayed(scrollTask, interval);
	}

	@Override
	protected void onDetachedFromWindow() {
		stop();
		super.onDetachedFromWindow();
	}
}
