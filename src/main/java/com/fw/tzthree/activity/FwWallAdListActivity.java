/*
 * Builds a full-screen app-wall list entirely in code: a vertical white root holding a green title
 * bar above a content area. onCreate reads the ad source from the intent and starts
 * WallAdListLoadTask. showLoadingView, showErrorView and showAds each add their views into
 * contentLayout. showAds creates the ListView with a WallAdListAdapter and a spinner footer, and
 * registers the activity as its scroll listener. Paging comes from the scroll callbacks: onScroll
 * records where the visible window ends, and onScrollStateChanged starts AdPageLoadTask once the
 * list rests at its end.
 */
package com.fw.tzthree.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.AppWallBusiness;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.SystemUtils;

import java.util.List;

/**
 * The activity is itself the OnScrollListener, so showAds can register it directly on the list it
 * creates.
 */
public class FwWallAdListActivity extends Activity implements
		AbsListView.OnScrollListener {

	private RelativeLayout titleBar;
	private TextView titleText;
	private TextView backButton;
	private LinearLayout rootLayout;

	/**
	 * Null until showAds runs; the scroll callbacks are registered only there.
	 */
	ListView listView;
	String adSource;
	Context appContext;
	RelativeLayout contentLayout;
	View footerView;
	/**
	 * onScroll writes these and onScrollStateChanged compares them. lastVisibleItem is one past
	 * the last visible row, so the two match only when the final row is on screen (the footer,
	 * while it is attached).
	 */
	private int totalCount;
	private int lastVisibleItem;
	WallAdListAdapter adapter;

	/**
	 * These ids let RelativeLayout rules such as BELOW and RIGHT_OF point at sibling views built
	 * in code.
	 */
	private final int titleBarId = 0x0104;

	private final int loadingTextId = 0x0110;
	private final int errorImageId = 0x0108;
	private final int errorTextId = 0x0109;

	private String resourcesAddr;
	
	/**
	 * canLoadMore gates loadMoreAds. isLoading blocks repeat page requests and is only ever set to
	 * true in this class, so whatever completes a page must clear it before another load can
	 * start.
	 */
	boolean canLoadMore = true;
	boolean isLoading = false;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		appContext = getApplicationContext();
		adSource = intent.getStringExtra(StringTable.adSourceKey);
		// The theme and the no-title feature are applied before setContentView; requesting a
		// window feature after content is set throws.
		this.setTheme(android.R.style.Theme_Light);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题栏

		rootLayout = new LinearLayout(this);
		LinearLayout.LayoutParams linearLayoutRootLayout = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		rootLayout.setLayoutParams(linearLayoutRootLayout);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		rootLayout.setBackgroundColor(Color.WHITE);

		// createTitleBar adds the bar to rootLayout, so it must run after rootLayout exists and
		// before contentLayout is added. That keeps the bar above the content in the vertical
		// layout.
		createTitleBar();
		contentLayout = new RelativeLayout(this);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);

		contentLayout.setLayoutParams(params);
		rootLayout.addView(contentLayout);

		// The list task starts before the content view is set. Its views go into contentLayout,
		// which already sits inside rootLayout.
		loadAdList();
		setContentView(rootLayout);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void loadAdList() {
		new WallAdListLoadTask(this).execute();
	}

	/**
	 * The offset is listView.getCount(), which counts the footer too: with 15 ads and the footer
	 * attached, 16 is passed.
	 */
	private void loadMoreAds(int offset) {
		if (canLoadMore) {
			new AdPageLoadTask(this, offset).execute();

		}
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Example: first visible row 5 with 8 rows visible gives 13, which equals a total of 13,
		// so the end is reached.
		lastVisibleItem = firstVisibleItem + visibleItemCount;
		this.totalCount = totalItemCount;

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Acts only when scrolling stops with the last row visible. listView is non-null here
		// because the activity becomes the scroll listener only in showAds.
		if(totalCount == lastVisibleItem && SCROLL_STATE_IDLE == scrollState){
			// isLoading is set before loadMoreAds runs. When canLoadMore is false it therefore
			// stays true, and later stops at the end request nothing.
			if(!isLoading){
				isLoading = true;
				loadMoreAds(listView.getCount());
			}

		}
	}

	/**
	 * Each call builds a fresh ListView, adapter and footer and adds them to contentLayout, so a
	 * second call stacks a second list.
	 */
	void showAds(List<AppWallAdInfo> ads) {
		listView = new ListView(this);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		listView.setLayoutParams(layoutParams);
		listView.setOnItemClickListener(new AdItemClickListener(this));
		resourcesAddr = AppWallBusiness.getInstance().getSetting(FwWallAdListActivity.this, 5).getResourcesAddr();
		adapter = new WallAdListAdapter(this,
				resourcesAddr);

		createFooterView();
		// The footer is added before setAdapter, the order older ListView versions require for
		// footers.
		listView.addFooterView(footerView);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);

		contentLayout.addView(listView);

		// The spinner footer stays only when the first batch leaves the adapter with more than 10
		// items. An empty batch removes it, and so does a batch of 10 or fewer; 8 ads, for
		// example, show no footer.
		if (ads.isEmpty()) {
			listView.removeFooterView(footerView);
		} else {
			adapter.addAds(ads);
			if (adapter.getCount() <= 10) {
				listView.removeFooterView(footerView);
			}
		}
	}

	/**
	 * Adds a centred "loading" text 20dp from the top, with a looping frame animation under it.
	 * Nothing in this class removes these views.
	 */
	final void showLoadingView() {
		// 加载条显示
		TextView textView = new TextView(this);
		LayoutParams layLoading = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layLoading.topMargin = DensityUtil.dpToPx(this, 20);
		layLoading.addRule(RelativeLayout.CENTER_HORIZONTAL);
		textView.setLayoutParams(layLoading);

		textView.setText("正在加载");
		textView.setTextColor(Color.parseColor("#999999"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setId(loadingTextId);
		contentLayout.addView(textView);
		// 滚动图片
		ImageView rotate = new ImageView(this);
		LayoutParams layImgRotate = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layImgRotate.topMargin = DensityUtil.dpToPx(this, 10);
		layImgRotate.addRule(RelativeLayout.CENTER_HORIZONTAL);
		layImgRotate.addRule(RelativeLayout.BELOW, loadingTextId);
		rotate.setLayoutParams(layImgRotate);

		// Four frames of 250 ms each, repeating because oneShot is false, give a one-second cycle.
		AnimationDrawable drawable = new AnimationDrawable();
		drawable.addFrame(SystemUtils.loadScaledDrawable(this, 50, 10,
				"by_rloding_1.png"), 250);
		drawable.addFrame(SystemUtils.loadScaledDrawable(this, 50, 10,
				"by_rloding_2.png"), 250);
		drawable.addFrame(SystemUtils.loadScaledDrawable(this, 50, 10,
				"by_rloding_3.png"), 250);
		drawable.addFrame(SystemUtils.loadScaledDrawable(this, 50, 10,
				"by_rloding_4.png"), 250);
		drawable.setOneShot(false);
		rotate.setImageDrawable(drawable);
		// getDrawable returns the drawable just set, so starting it animates the image view.
		AnimationDrawable animation = (AnimationDrawable) rotate.getDrawable();
		animation.start();
		contentLayout.addView(rotate);
	}

	/**
	 * Adds a block 20dp from the top: a warning icon, a failure title 50dp to its right, and a
	 * network hint under the title, 10dp right of the icon.
	 */
	final void showErrorView() {
		RelativeLayout rl = new RelativeLayout(this);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		params.topMargin = DensityUtil.dpToPx(this, 20);
		rl.setLayoutParams(params);
		rl.setGravity(Gravity.CENTER_HORIZONTAL);

		// 获取新广告失败图标
		ImageView imageView = new ImageView(this);
		LayoutParams iivParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		imageView.setLayoutParams(iivParams);
		imageView.setImageBitmap(SystemUtils.loadScaledBitmap(this, 50, 50,
				"by_mark.png"));
		imageView.setId(errorImageId);
		rl.addView(imageView);

		// 加载失败标题
		TextView textView = new TextView(this);
		LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// RIGHT_OF and BELOW resolve through the ids set on the icon and the title, so those ids
		// must stay distinct.
		tvParams.addRule(RelativeLayout.RIGHT_OF, errorImageId);
		tvParams.leftMargin = DensityUtil.dpToPx(this, 50);
		textView.setLayoutParams(tvParams);
		textView.setText("加载失败！");
		textView.setTextColor(Color.parseColor("#999999"));
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		textView.setId(errorTextId);
		rl.addView(textView);

		// 小标题
		TextView textView_tip = new TextView(this);
		LayoutParams tvTipParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		tvTipParams.addRule(RelativeLayout.BELOW, errorTextId);
		tvTipParams.addRule(RelativeLayout.RIGHT_OF, errorImageId);
		tvTipParams.leftMargin = DensityUtil.dpToPx(this, 10);
		textView_tip.setLayoutParams(tvTipParams);
		textView_tip.setText("请检查您的网络配置");
		textView_tip.setTextColor(Color.parseColor("#999999"));
		textView_tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		rl.addView(textView_tip);
		contentLayout.addView(rl);
	}

	/**
	 * The footer is a RelativeLayout holding a progress spinner, centred with 8dp above and below.
	 * It is kept in footerView so showAds can remove it.
	 */
	private void createFooterView() {
		footerView = new RelativeLayout(this);
		ProgressBar progressBar = new ProgressBar(this);
		RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		progressParams.setMargins(0, DensityUtil.dpToPx(appContext, 8), 0,
				DensityUtil.dpToPx(appContext, 8));
		progressParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		progressBar.setLayoutParams(progressParams);
		((RelativeLayout) footerView).addView(progressBar);
	}

	/**
	 * 创建标题栏
	 */
	private void createTitleBar() {
		// 工具栏---start
		titleBar = new RelativeLayout(this);
		// Green, full-width bar, 53.3dp high, with the back button on the left and a centred
		// single-line title ellipsized at the end.
		titleBar.setBackgroundColor(Color.rgb(83, 189, 76));
		RelativeLayout.LayoutParams layoutTiltlBar = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtil.dpToPx(getApplicationContext(), 53.3f));
		titleBar.setLayoutParams(layoutTiltlBar);
		titleBar.setId(titleBarId);
		// 标题
		titleText = new TextView(this);
		RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleText.setLayoutParams(titleTextParams);
		// 文字大小
		titleText.setTextSize(22);
		// 单行显示
		titleText.setSingleLine(true);
		// 结尾处显示...
		titleText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
		titleText.setText("应用列表");

		// 返回键
		backButton = new TextView(this);
		RelativeLayout.LayoutParams paramsBack = new RelativeLayout.LayoutParams(
				DensityUtil.dpToPx(this, 50.3f),
				RelativeLayout.LayoutParams.MATCH_PARENT);
		paramsBack.addRule(RelativeLayout.CENTER_VERTICAL);
		backButton.setLayoutParams(paramsBack);
		backButton.setCompoundDrawablesWithIntrinsicBounds(SystemUtils.loadScaledDrawable(this, 15, 20,
				"back.png"), null, null, null);
		backButton.setText("返回");
		backButton.setTextColor(Color.WHITE);
		backButton.setGravity(Gravity.CENTER);
		// Color.alpha(0) yields 0, a transparent color; the StateListDrawable set below then
		// becomes the background.
		backButton.setBackgroundColor(Color.alpha(0));

		StateListDrawable stateDrawable = new StateListDrawable();
		// Only the pressed-and-enabled state gets a black overlay with alpha 50; with no default
		// entry, every other state draws nothing.
		stateDrawable.addState(new int[] { android.R.attr.state_pressed,
				android.R.attr.state_enabled },
				new ColorDrawable(Color.argb(50, 0, 0, 0)));
		backButton.setBackgroundDrawable(stateDrawable);
		backButton.setOnClickListener(new CloseClickListener(this));

		titleBar.addView(backButton);
		titleBar.addView(titleText);

		rootLayout.addView(titleBar);
	}
}
