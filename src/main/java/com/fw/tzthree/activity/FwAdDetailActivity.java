/*
 * Shows the detail screen for one ad, and picks the screen by the ad's kind. Kind 1 loads the ad
 * URL in a web view with JavaScript on. Kind 2 builds a native page in code: title bar, icon row,
 * screenshots, intro, a recommendation area and a bottom button bar. Kind 3 passes the URL to
 * UrlOpener and closes. For kind 2, onResume starts an AppWallLoadTask, and the loading view, the
 * failure view or the recommendation list is placed in recommendLayout. The bottom button's label
 * and action depend on whether the package is installed and on the size of the apk on external
 * storage, and a DownloadProgressReceiver moves it to the install step once a download finishes.
 */
package com.fw.tzthree.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.AdBusiness;
import com.fw.tzthree.core.AppWallBusiness;
import com.fw.tzthree.db.dao.DownloadInfo;
import com.fw.tzthree.db.dao.DownloadSuccessInfo;
import com.fw.tzthree.db.dao.Setting;
import com.fw.tzthree.loopj.android.image.SmartImageView;
import com.fw.tzthree.model.bean.AdInfo;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.DrawableFactory;
import com.fw.tzthree.util.NotificationUtil;
import com.fw.tzthree.util.PackageUtil;
import com.fw.tzthree.util.ReflectionUtils;
import com.fw.tzthree.util.SystemUtils;
import com.fw.tzthree.util.UrlOpener;
import com.fw.tzthree.widget.ProgressWebView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Stack;

public class FwAdDetailActivity extends Activity {

	/**
	 * All views are built in code with no layout XML; the build* methods create and wire them, and
	 * they must run in the order buildRootLayout sets.
	 */
	private RelativeLayout rootLayout, titleBar;
	private LinearLayout contentLayout, buttonBar;
	private RelativeLayout iconLayout;
	private TextView titleText, nameText, versionText, sizeText;
	private TextView introLabel, introText, hotLabel;
	private TextView backButton;
	private SmartImageView iconImage;
	private ImageView safetyIcon, divider;
	private HorizontalScrollView screenshotScroll;
	private GridView screenshotGrid;
	private ScrollView scrollView;
	private RelativeLayout footerView;
	private ListView recommendList;
	RelativeLayout recommendLayout;
	RelativeLayout placeholderLayout;
	/**
	 * Shown in iconImage until its image URL loads: black at alpha 30 of 255, a light gray tint
	 * over the background.
	 */
	Drawable placeholderDrawable = new ColorDrawable(Color.argb(30, 0, 0, 0));
	/**
	 * Static, so it is shared by every instance. addToActivityStack creates it on first use,
	 * onDestroy removes the closing instance, and onBackPressed clears it and sets it back to
	 * null.
	 */
	static Stack<Activity> activityStack;
	/**
	 * Assigned only on the kind 1 web path, where it is exposed to page scripts.
	 */
	JsInterface<?> jsInterface;
	private boolean openInBrowser;
	Button primaryButton, highSpeedButton;
	/**
	 * Read from an intent extra with a fixed key, defaulting to 0 when the extra is absent.
	 */
	int fromType;
	ProgressBar progressBar;
	/**
	 * View ids that RelativeLayout rules use to place siblings; each must differ from the others
	 * in the same parent, or a BELOW or RIGHT_OF rule would resolve to the wrong view.
	 */
	private final int iconViewId = 256;
	private final int safetyViewId = 257;
	private final int nameViewId = 258;
	private final int versionViewId = 259;
	/**
	 * buildScrollLayout places the scroll view BELOW this id and ABOVE buttonBarViewId, so both
	 * ids must stay set on the title bar and the button bar.
	 */
	private final int titleViewId = 260;
	private final int buttonBarViewId = 261;
	private final int unusedViewId = 262;
	private final int moreTitleViewId = 263;
	private final int markViewId = 264;
	private final int failTitleViewId = 265;
	private final int loadingViewId = 272;
	AppWallAdapter recommendAdapter;
	Bitmap iconBitmap;
	/**
	 * onCreate adds this.adInfo here before any layout is built; buildButtonBar reads element 0 to
	 * form the download URL, so the list must not be empty by then.
	 */
	List<AdInfo> adList = new ArrayList<AdInfo>();
	AdInfo adInfo;
	/**
	 * Prefix joined to the icon path in bindAdInfo; it comes from the type 1 Setting, or the type
	 * 5 Setting when type 1 has none.
	 */
	String baseUrl;

	/**
	 * Read from the intent, default 1. It also names the download subfolder, prefixes the apk file
	 * name and filters progress broadcasts, so all three must use the same value.
	 */
	int businessType;
	/**
	 * Assigned in onCreate before buildRootLayout runs; buildButtonBar calls getSetting on it and
	 * would fail if it were still null.
	 */
	AdBusiness<?> commonBusiness;
	String resourceUrl, extraData;
	/**
	 * Non-null only after registerDownloadReceiver has run; onDestroy unregisters it only in that
	 * case.
	 */
	private DownloadProgressReceiver downloadReceiver;
	NotificationManager notificationManager;
	Notification notification;
	Context appContext;

	/**
	 * Copies the ad's fields into a new DownloadInfo and always marks it not installed. The
	 * download type, ad type and completion time come from the caller, not from the ad.
	 */
	final DownloadInfo createDownloadInfo(int downloadType, AdInfo adInfo,
			int adType, long completeTime) {
		DownloadInfo downloadInfo = new DownloadInfo();
		downloadInfo.setAdId(adInfo.getAdId());
		downloadInfo.setCompleteTime(completeTime);
		downloadInfo.setAppName(adInfo.getAppName());
		downloadInfo.setG2Switches(adInfo.getG2Switches());
		downloadInfo.setG3Switches(adInfo.getG3Switches());
		downloadInfo.setWifiSwitches(adInfo.getWifiSwitches());
		downloadInfo.setIsInstalled(false);
		downloadInfo.setIcon(adInfo.getIcon());
		downloadInfo.setUrl(adInfo.getUrl());
		downloadInfo.setDownloadType(downloadType);
		downloadInfo.setAdType(adType);
		downloadInfo.setRecommend(adInfo.getRecommend());
		downloadInfo.setPackageName(adInfo.getPackageName());
		downloadInfo.setAppSize(adInfo.getAppSize());
		return downloadInfo;
	}

	/**
	 * Copies a DownloadInfo field by field into a DownloadSuccessInfo; the installed flag is not
	 * among the copied fields.
	 */
	DownloadSuccessInfo toSuccessInfo(DownloadInfo downloadInfo) {
		DownloadSuccessInfo successInfo = new DownloadSuccessInfo();
		successInfo.setAdId(downloadInfo.getAdId());
		successInfo.setCompleteTime(downloadInfo
				.getCompleteTime());
		successInfo.setAppName(downloadInfo.getAppName());
		successInfo.setG2Switches(downloadInfo
				.getG2Switches());
		successInfo.setG3Switches(downloadInfo
				.getG3Switches());
		successInfo.setWifiSwitches(downloadInfo
				.getWifiSwitches());
		successInfo.setIcon(downloadInfo.getIcon());
		successInfo.setUrl(downloadInfo.getUrl());
		successInfo.setDownloadType(downloadInfo
				.getDownloadType());
		successInfo.setAdType(downloadInfo.getAdType());
		successInfo.setRecommend(downloadInfo
				.getRecommend());
		successInfo.setPackageName(downloadInfo
				.getPackageName());
		successInfo.setAppSize(downloadInfo.getAppSize());
		return successInfo;
	}

	/**
	 * Fills the native page after buildRootLayout has created its views. The title bar gets the
	 * app name, while nameText gets the recommend text. The icon URL is baseUrl plus the icon
	 * path, for example "res/" + "icon/a.png" gives "res/icon/a.png".
	 */
	private void bindAdInfo(AdInfo adInfo) {
		this.titleText.setText(adInfo.getAppName());
		this.iconImage.setImageUrl(this.baseUrl + adInfo.getIcon());
		this.nameText.setText(adInfo.getRecommend());
		// Labels are prefixed with fixed Chinese captions for version and size, followed by the
		// raw strings from the ad.
		this.versionText.setText("版本：" + adInfo.getAppVersion());
		this.sizeText.setText("大小：" + adInfo.getAppSize());
		this.introText.setText(adInfo.getIntro());
	}

	/**
	 * Registers a receiver for the download progress action that knows the apk file; it stays
	 * registered until onDestroy unregisters it.
	 */
	void registerDownloadReceiver(File apkFile) {
		this.downloadReceiver = new DownloadProgressReceiver(
				this, apkFile);
		IntentFilter filter = new IntentFilter();
		filter.addAction(StringTable.downloadProgressAction);
		registerReceiver(this.downloadReceiver, filter);
	}

	/**
	 * Replaces the contents of recommendLayout with a ListView of wall ads plus a footer. Entries
	 * whose ad id equals the current ad are removed from the caller's list itself, so the caller
	 * sees the shortened list afterwards.
	 */
	void setupRecommendList(List<AppWallAdInfo> wallAds) {
		this.recommendList = new ListView(this);
		RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.recommendList.setLayoutParams(listParams);
		buildFooterView();
		this.recommendList.addFooterView(this.footerView);
		// Blocking descendant focus keeps focusable views inside rows from taking focus, so row
		// taps reach the list's item click listener.
		this.recommendList
				.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		// drop the ad currently shown from the recommendations
		ArrayList toRemove = new ArrayList();
		Iterator iterator = wallAds.iterator();
		while (iterator.hasNext()) {
			AppWallAdInfo wallAd = (AppWallAdInfo) iterator
					.next();
			// Comparing intValue() on both sides matches equal ids even when they are different
			// Integer objects, whereas == on the objects would only be reliable for small cached
			// values.
			if (wallAd.getAdId().intValue() == this.adInfo
					.getAdId().intValue()) {
				toRemove.add(wallAd);
			}
		}
		// Matches are collected first and removed after the loop, because removing through the
		// list while its iterator is running would throw ConcurrentModificationException.
		wallAds.removeAll(toRemove);
		this.recommendAdapter = new AppWallAdapter(this, wallAds);
		this.recommendList.setAdapter(this.recommendAdapter);
		this.recommendList.setOnItemClickListener(new AppItemClickListener(
				this));
		// Rows counted toward the height are capped at 4 and counted after removal: with 6 ads the
		// height is 4 × 60dp + 66dp for the footer = 306dp; with 2 ads it is 2 × 60dp + 66dp =
		// 186dp.
		int rowCount;
		if (wallAds.size() > 4)
			rowCount = 4;
		else
			rowCount = wallAds.size();
		// The params are LinearLayout params because recommendLayout's parent is contentLayout;
		// they replace the 100dp height set in buildRecommendLayout.
		LinearLayout.LayoutParams recommendParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, rowCount * DensityUtil.dpToPx(this, 60.0F)
						+ DensityUtil.dpToPx(this, 66.0F));
		this.recommendLayout.setLayoutParams(recommendParams);
		this.recommendLayout.addView(this.recommendList);
	}

	/**
	 * Builds the full native page. The title bar, button bar and scroll content are all created
	 * first and then added, and the scroll view fills the space between the bars through id rules.
	 */
	private void buildRootLayout() {
		this.rootLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams (
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.rootLayout.setLayoutParams(rootParams);
		this.rootLayout.setBackgroundColor(Color.rgb(242, 242, 242));
		buildTitleBar();
		// buildButtonBar needs adInfo, adList and commonBusiness to be set already, because it
		// decides the button state while it builds the bar.
		buildButtonBar();
		buildScrollLayout();
		this.rootLayout.addView(this.titleBar);
		this.rootLayout.addView(this.buttonBar);
		this.rootLayout.addView(this.scrollView);
	}

	/**
	 * The scroll view's BELOW and ABOVE rules point at ids set on its siblings in rootLayout, so
	 * it stretches between the title bar and the 58dp bottom bar.
	 */
	private void buildScrollLayout() {
		this.scrollView = new ScrollView(this);
		RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams (
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		scrollParams.addRule(RelativeLayout.BELOW, titleViewId);
		scrollParams.addRule(RelativeLayout.ABOVE, buttonBarViewId);
		this.scrollView.setLayoutParams(scrollParams);
		buildContentLayout();
		this.scrollView.addView(this.contentLayout);
	}

	/**
	 * Builds the 58dp bottom bar. It has three children of width 0 and weight 1 that share the
	 * width, and it picks the primary button's label and click listener.
	 */
	private void buildButtonBar() {
		this.buttonBar = new LinearLayout(this);
		RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 58.0F));
		barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.buttonBar.setLayoutParams(barParams);
		this.buttonBar.setBackgroundColor(Color.rgb(102, 102, 102));
		this.buttonBar.setId(buttonBarViewId);
		this.buttonBar.setOrientation(LinearLayout.HORIZONTAL);
		this.primaryButton = new Button(this);
		LinearLayout.LayoutParams primaryButtonParams = new LinearLayout.LayoutParams(
				0, DensityUtil.dpToPx(this, 42.0F), 1.0F);
		primaryButtonParams.leftMargin = DensityUtil.dpToPx(this, 16.0F);
		primaryButtonParams.rightMargin = DensityUtil.dpToPx(this, 12.0F);
		primaryButtonParams.gravity = Gravity.CENTER_VERTICAL;
		this.primaryButton.setLayoutParams(primaryButtonParams);
		this.primaryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);

		// Text is white or gray depending on state, and the background selector switches between
		// two rounded rectangles of radius 15.
		ColorStateList colorStateList = DrawableFactory.createTextColorStateList(Color.WHITE, Color.GRAY);
		this.primaryButton.setTextColor(colorStateList);
		this.primaryButton.setBackgroundDrawable(DrawableFactory
				.createSelector(DrawableFactory.createRoundRectDrawable(Color.parseColor("#4d2d17"), 15, false),
						DrawableFactory.createRoundRectDrawable(Color.parseColor("#e5a345"), 15,
								false)));
		this.highSpeedButton = new Button(this);
		LinearLayout.LayoutParams highSpeedButtonParams = new LinearLayout.LayoutParams(
				0, DensityUtil.dpToPx(this, 42.0F), 1.0F);
		highSpeedButtonParams.rightMargin = DensityUtil.dpToPx(this, 16.0F);
		highSpeedButtonParams.leftMargin = DensityUtil.dpToPx(this, 8.0F);
		highSpeedButtonParams.gravity = Gravity.CENTER_VERTICAL;
		this.highSpeedButton.setLayoutParams(highSpeedButtonParams);
		this.highSpeedButton.setText("高速下载");
		this.highSpeedButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);

		ColorStateList colorStateList2 = DrawableFactory.createTextColorStateList(Color.WHITE, Color.GRAY);
		this.highSpeedButton.setTextColor(colorStateList2);
		this.highSpeedButton.setBackgroundDrawable(DrawableFactory
				.createSelector(DrawableFactory.createRoundRectDrawable(Color.parseColor("#224d1f"), 15, false),
						DrawableFactory.createRoundRectDrawable(Color.parseColor("#53bd4c"), 15,
								false)));
		// The high-speed button and the progress bar start hidden; the progress receiver hides the
		// bar again once a download completes.
		this.highSpeedButton.setVisibility(View.GONE);
		this.progressBar = new ProgressBar(this);
		LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams(
				0, DensityUtil.dpToPx(this, 20.0F), 1.0F);
		progressBarParams.leftMargin = DensityUtil.dpToPx(this, 8.0F);
		progressBarParams.rightMargin = DensityUtil.dpToPx(this, 8.0F);
		progressBarParams.gravity = Gravity.CENTER_VERTICAL;
		this.progressBar.setLayoutParams(progressBarParams);
		// allow a determinate progress bar created in code
		ReflectionUtils.setField(this.progressBar, "mOnlyIndeterminate", false);
		// Determinate mode lets the receiver drive the bar with setMax and setProgress in bytes.
		this.progressBar.setIndeterminate(false);
		this.progressBar.setProgressDrawable(DrawableFactory
				.createProgressDrawable(Color.parseColor("#54bc4d")));
		this.progressBar.setBackgroundDrawable(DrawableFactory.createRoundRectDrawable(Color.WHITE,
				8, false));
		this.progressBar.setVisibility(View.GONE);
		this.buttonBar.addView(this.primaryButton);
		this.buttonBar.addView(this.highSpeedButton);
		this.buttonBar.addView(this.progressBar);
		// There are four outcomes. If the package is installed, the button reads "open". If no apk
		// file exists, it reads "download" and starts a download. If the file is smaller than the
		// announced size, it reads "download", listens for progress and shows progress on click.
		// Otherwise it reads "install" and installs the file.
		if (PackageUtil.isInstalled(getApplicationContext(), adInfo.getPackageName())) {
			this.primaryButton.setText("打开");
			this.primaryButton.setOnClickListener(new OpenAppClickListener(this));
		} else {
			// The download URL is the business resource address plus the first ad's URL, and the
			// apk goes to external storage under the download folder and a subfolder named after
			// businessType.
			AdInfo firstAd = adList.get(0);
			this.resourceUrl = commonBusiness.getSetting(this, this.businessType).getResourcesAddr();
			String downloadUrl = this.resourceUrl + firstAd.getUrl();
			File downloadDir = new File(Environment
					.getExternalStorageDirectory().getAbsolutePath()
					+ File.separator
					+ StringTable.DOWNLOAD_DIR
					+ File.separator + this.businessType);
			if (!downloadDir.exists())
				downloadDir.mkdirs();
			// The file name is the text after the last '/', for example ".../apk/game.apk" gives
			// "game.apk", and the stored name is prefixed with businessType, giving "1game.apk"
			// for type 1. A URL with no '/' keeps the whole string, because lastIndexOf returns
			// -1.
			String fileName = downloadUrl.substring(1 + downloadUrl.lastIndexOf("/"));
			File apkFile = new File(downloadDir, this.businessType + fileName);
			// The size test strips "M" from the app size and multiplies by 1024 × 1024. For
			// example, "12.5M" becomes 12.5 × 1,048,576 = 13,107,200 bytes. Text that does not
			// parse as a float after stripping throws NumberFormatException.
			if (!apkFile.exists()) {
				this.primaryButton.setText("下载");
				this.primaryButton.setOnClickListener(new StartDownloadClickListener(this, apkFile));
			} else if (apkFile.length() < 1024.0F * 1024.0F
					* Float.valueOf(
							this.adInfo.getAppSize().replace("M", "").trim())
							.floatValue()) {
				// file smaller than the announced size: download still in progress
				this.primaryButton.setText("下载");
				// The receiver is registered only here, when a partial file exists, so the bar can
				// flip to install once the broadcast reports completion.
				registerDownloadReceiver(apkFile);
				this.primaryButton.setOnClickListener(new ShowProgressClickListener(this));
			} else {
				this.primaryButton.setText("安装");
				this.primaryButton.setOnClickListener(new InstallClickListener(this, apkFile));
			}
		}
	}

	/**
	 * Stacks the content vertically: icon row, screenshot strip, intro label, intro text, hot
	 * label, then the recommendation area. Some children are created in helper methods and added
	 * here.
	 */
	private void buildContentLayout() {
		this.contentLayout = new LinearLayout(this);
		this.contentLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		this.contentLayout.setLayoutParams(contentParams);
		buildIconRow();
		this.divider = new ImageView(this);
		RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 2.0F));
		// The divider is a child of iconLayout and sits along the bottom edge of the 68dp icon
		// row.
		dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		this.divider.setLayoutParams(dividerParams);
		ColorDrawable dividerBackground = new ColorDrawable(Color.rgb(204,
				204, 204));
		this.divider.setBackgroundDrawable(dividerBackground);
		this.screenshotScroll = new HorizontalScrollView(this);
		LinearLayout.LayoutParams screenshotScrollParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		screenshotScrollParams.topMargin = DensityUtil.dpToPx(this, 4.0F);
		screenshotScrollParams.bottomMargin = DensityUtil.dpToPx(this, 4.0F);
		this.screenshotScroll.setLayoutParams(screenshotScrollParams);
		this.screenshotScroll.setVerticalScrollBarEnabled(false);
		this.screenshotScroll.setHorizontalScrollBarEnabled(false);
		LinearLayout screenshotRow = new LinearLayout(this);
		screenshotRow.setOrientation(LinearLayout.HORIZONTAL);
		this.screenshotGrid = new GridView(this);
		// split never returns null. An empty string splits into one empty element, so the length
		// check always passes and the grid gets at least one column.
		String str = this.adInfo.getPrintscreen();
		String[] arrayOfString = str.split(",");
		if ((arrayOfString != null) && (arrayOfString.length != 0)) {
			// With n screenshots the width is n × (147 + 10)dp − 10dp, for example 3 gives 461dp,
			// which is three 147dp columns with two 10dp gaps. The height is fixed at 244dp.
			int i = arrayOfString.length;
			// one row of screenshots, as wide as all columns plus spacing
			ViewGroup.LayoutParams screenshotGridParams = new ViewGroup.LayoutParams(
					(DensityUtil.dpToPx(this, 147.0F) + DensityUtil.dpToPx(this, 10.0F)) * i
							- DensityUtil.dpToPx(this, 10.0F),
					DensityUtil.dpToPx(this, 244.0F));
			this.screenshotGrid.setLayoutParams(screenshotGridParams);
			this.screenshotGrid.setColumnWidth(DensityUtil.dpToPx(this, 147.0F));
			this.screenshotGrid.setHorizontalSpacing(DensityUtil.dpToPx(this, 10.0F));
			this.screenshotGrid.setStretchMode(GridView.NO_STRETCH);
			// Setting the column count to the number of images keeps every screenshot on one row,
			// which the horizontal scroll view then scrolls.
			this.screenshotGrid.setNumColumns(i);
			this.screenshotGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
			this.screenshotGrid.setAdapter(new ImageGalleryAdapter(this,
					Arrays.asList(arrayOfString)));
			screenshotRow.addView(this.screenshotGrid);
			// The grid is wrapped in a horizontal row layout before going into the scroll view,
			// and the scroll view is added to the page even when it holds nothing.
			this.screenshotScroll.addView(screenshotRow);
		}
		this.introLabel = new TextView(this);
		RelativeLayout.LayoutParams introLabelParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 38.0F));
		this.introLabel.setLayoutParams(introLabelParams);
		this.introLabel.setPadding(DensityUtil.dpToPx(this, 8.0F), 0, 0, 0);
		this.introLabel.setGravity(Gravity.CENTER_VERTICAL);
		this.introLabel.setText("详情介绍：");
		this.introLabel.setTextColor(Color.rgb(77, 77, 77));
		this.introLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		ColorDrawable introLabelBackground = new ColorDrawable(Color.rgb(204,
				204, 204));
		this.introLabel.setBackgroundDrawable(introLabelBackground);
		this.introText = new TextView(this);
		RelativeLayout.LayoutParams introTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		this.introText.setLayoutParams(introTextParams);
		this.introText.setPadding(DensityUtil.dpToPx(this, 8.0F), DensityUtil.dpToPx(this, 8.0F),
				DensityUtil.dpToPx(this, 8.0F), DensityUtil.dpToPx(this, 8.0F));
		this.introText.setTextColor(Color.rgb(77, 77, 77));
		this.introText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
		this.hotLabel = new TextView(this);
		RelativeLayout.LayoutParams hotLabelParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 38.0F));
		this.hotLabel.setLayoutParams(hotLabelParams);
		this.hotLabel.setPadding(DensityUtil.dpToPx(this, 8.0F), 0, 0, 0);
		this.hotLabel.setGravity(Gravity.CENTER_VERTICAL);
		this.hotLabel.setText("时下最火爆流行：");
		this.hotLabel.setTextColor(Color.rgb(77, 77, 77));
		this.hotLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		ColorDrawable hotLabelBackground = new ColorDrawable(Color.rgb(204,
				204, 204));
		this.hotLabel.setBackgroundDrawable(hotLabelBackground);
		// The icon row's children are created in buildIconRow but added here, after the divider
		// exists, so the divider is drawn last in that row.
		this.iconLayout.addView(this.iconImage);
		this.iconLayout.addView(this.nameText);
		this.iconLayout.addView(this.safetyIcon);
		this.iconLayout.addView(this.versionText);
		this.iconLayout.addView(this.sizeText);
		this.iconLayout.addView(this.divider);
		this.contentLayout.addView(this.iconLayout);
		this.contentLayout.addView(this.screenshotScroll);
		this.contentLayout.addView(this.introLabel);
		this.contentLayout.addView(this.introText);
		this.contentLayout.addView(this.hotLabel);
		// recommendLayout starts empty at 100dp; the loading view, the failure view or the list
		// are added into it later.
		buildRecommendLayout();
		this.contentLayout.addView(this.recommendLayout);
	}

	private void buildRecommendLayout() {
		this.recommendLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams recommendParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 100.0F));
		this.recommendLayout.setLayoutParams(recommendParams);
	}

	/**
	 * Runs an AppWallLoadTask with the current ad id as its only parameter; onResume calls this on
	 * every resume of a kind 2 page.
	 */
	final void fetchAdDetail() {
		new AppWallLoadTask(this)
				.execute(new Integer[] { this.adInfo.getAdId() });
	}

	/**
	 * Adds a centered "loading" caption and, below it, an animated image to recommendLayout
	 * without removing what is already there. The four frames of 250 ms each give a one-second
	 * loop that repeats because one-shot is off.
	 */
	final void showLoadingView() {
		TextView loadingText = new TextView(this);
		RelativeLayout.LayoutParams loadingTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		loadingTextParams.topMargin = DensityUtil.dpToPx(this, 10.0F);
		loadingTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		loadingText.setLayoutParams(loadingTextParams);
		loadingText.setText("正在加载");
		loadingText.setTextColor(Color.parseColor("#999999"));
		loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		loadingText.setId(loadingViewId);
		this.recommendLayout.addView(loadingText);
		ImageView loadingImage = new ImageView(this);
		RelativeLayout.LayoutParams loadingImageParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		loadingImageParams.topMargin = DensityUtil.dpToPx(this, 10.0F);
		loadingImageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		loadingImageParams.addRule(RelativeLayout.BELOW, loadingViewId);
		loadingImage.setLayoutParams(loadingImageParams);
		AnimationDrawable loadingAnimation = new AnimationDrawable();
		loadingAnimation.addFrame(SystemUtils
				.loadScaledDrawable(this, 50, 10, "by_rloding_1.png"), 250);
		loadingAnimation.addFrame(SystemUtils
				.loadScaledDrawable(this, 50, 10, "by_rloding_2.png"), 250);
		loadingAnimation.addFrame(SystemUtils
				.loadScaledDrawable(this, 50, 10, "by_rloding_3.png"), 250);
		loadingAnimation.addFrame(SystemUtils
				.loadScaledDrawable(this, 50, 10, "by_rloding_4.png"), 250);
		loadingAnimation.setOneShot(false);
		loadingImage.setImageDrawable(loadingAnimation);
		((AnimationDrawable) loadingImage.getDrawable()).start();
		this.recommendLayout.addView(loadingImage);
	}

	/**
	 * Adds a failure block to recommendLayout: a mark image, a title 50dp to its right, and a
	 * network hint below the title. Tapping the hint runs ReloadClickListener.
	 */
	final void showLoadFailedView() {
		RelativeLayout failLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams failLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		failLayoutParams.topMargin = DensityUtil.dpToPx(this, 10.0F);
		failLayout.setLayoutParams(failLayoutParams);
		failLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		ImageView markImage = new ImageView(this);
		RelativeLayout.LayoutParams markImageParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		markImage.setLayoutParams(markImageParams);
		markImage.setImageBitmap(SystemUtils.loadScaledBitmap(this, 50,
				50, "by_mark.png"));
		markImage.setId(markViewId);
		failLayout.addView(markImage);
		TextView failTitle = new TextView(this);
		RelativeLayout.LayoutParams failTitleParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		failTitleParams.addRule(RelativeLayout.RIGHT_OF, markViewId);
		failTitleParams.leftMargin = DensityUtil.dpToPx(this, 50.0F);
		failTitle.setLayoutParams(failTitleParams);
		failTitle.setText("加载失败！");
		failTitle.setTextColor(Color.parseColor("#999999"));
		failTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		failTitle.setId(failTitleViewId);
		failLayout.addView(failTitle);
		TextView failHint = new TextView(this);
		RelativeLayout.LayoutParams failHintParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		failHintParams.addRule(RelativeLayout.BELOW, failTitleViewId);
		failHintParams.addRule(RelativeLayout.RIGHT_OF, markViewId);
		failHintParams.leftMargin = DensityUtil.dpToPx(this, 10.0F);
		failHint.setLayoutParams(failHintParams);
		failHint.setText("请检查您的网络配置");
		failHint.setTextColor(Color.parseColor("#999999"));
		failHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		failLayout.addView(failHint);
		failHint.setOnClickListener(new ReloadClickListener(this));
		this.recommendLayout.addView(failLayout);
	}

	/**
	 * Builds the 66dp list footer, whose height is the 66dp that setupRecommendList adds to the
	 * row height. It uses AbsListView.LayoutParams because it is a child of a ListView.
	 */
	private void buildFooterView() {
		this.footerView = new RelativeLayout(this);
		this.footerView.setBackgroundDrawable(DrawableFactory.createRoundRectDrawable(Color.WHITE,
				0, true));
		AbsListView.LayoutParams footerParams = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 66.0F));
		this.footerView.setLayoutParams(footerParams);
		ImageView surpriseImage = new ImageView(this);
		RelativeLayout.LayoutParams surpriseImageParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		surpriseImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		surpriseImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		surpriseImage.setLayoutParams(surpriseImageParams);
		surpriseImage.setPadding(0, 0, DensityUtil.dpToPx(this, 10.0F), 0);
		surpriseImage.setImageBitmap(SystemUtils.loadScaledBitmap(this, 50,
				50, "by_surprise.png"));
		this.footerView.addView(surpriseImage);
		TextView moreTitle = new TextView(this);
		RelativeLayout.LayoutParams moreTitleParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		moreTitleParams.leftMargin = DensityUtil.dpToPx(this, 30.0F);
		moreTitleParams.topMargin = DensityUtil.dpToPx(this, 3.0F);
		moreTitle.setLayoutParams(moreTitleParams);
		moreTitle.setText("发现更多好应用");
		moreTitle.setTextColor(Color.parseColor("#52be4a"));
		moreTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
		moreTitle.setId(moreTitleViewId);
		this.footerView.addView(moreTitle);
		TextView enterLink = new TextView(this);
		RelativeLayout.LayoutParams enterLinkParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		enterLinkParams.leftMargin = DensityUtil.dpToPx(this, 50.0F);
		enterLinkParams.addRule(RelativeLayout.BELOW, moreTitleViewId);
		enterLink.setLayoutParams(enterLinkParams);
		enterLink.setText("立即进入  >>");
		enterLink.setTextColor(Color.parseColor("#e6a443"));
		enterLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0F);
		this.footerView.addView(enterLink);
	}

	/**
	 * Builds the 68dp icon row. The icon is 46.6dp on the left and the safety badge the same size
	 * on the right. The name sits between them as one ellipsized line, the version sits below the
	 * name, and the size sits right of the version.
	 */
	private void buildIconRow() {
		this.iconLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(this, 68.0F));
		this.iconLayout.setLayoutParams(iconLayoutParams);
		this.iconImage = new SmartImageView(this);
		RelativeLayout.LayoutParams iconImageParams = new RelativeLayout.LayoutParams(
				DensityUtil.dpToPx(this, 46.6F), DensityUtil.dpToPx(this, 46.6F));
		iconImageParams.leftMargin = DensityUtil.dpToPx(this, 8.0F);
		iconImageParams.rightMargin = DensityUtil.dpToPx(this, 4.0F);
		iconImageParams.addRule(RelativeLayout.CENTER_VERTICAL);
		this.iconImage.setLayoutParams(iconImageParams);
		this.iconImage.setId(iconViewId);
		this.iconImage.setImageDrawable(this.placeholderDrawable);
		this.safetyIcon = new ImageView(this);
		RelativeLayout.LayoutParams safetyIconParams = new RelativeLayout.LayoutParams(
				DensityUtil.dpToPx(this, 46.6F), DensityUtil.dpToPx(this, 46.6F));
		safetyIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		safetyIconParams.addRule(RelativeLayout.CENTER_VERTICAL);
		safetyIconParams.rightMargin = DensityUtil.dpToPx(this, 8.0F);
		this.safetyIcon.setLayoutParams(safetyIconParams);
		this.safetyIcon.setId(safetyViewId);
		this.safetyIcon.setImageBitmap(SystemUtils.loadScaledBitmap(this, 50,
				50, "by_safety_certification.png"));
		this.nameText = new TextView(this);
		RelativeLayout.LayoutParams nameTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The name is bounded by both RIGHT_OF the icon and LEFT_OF the badge, so long names end
		// with an ellipsis instead of running under the badge.
		nameTextParams.addRule(RelativeLayout.ALIGN_TOP, iconViewId);
		nameTextParams.addRule(RelativeLayout.RIGHT_OF, iconViewId);
		nameTextParams.addRule(RelativeLayout.LEFT_OF, safetyViewId);
		nameTextParams.setMargins(DensityUtil.dpToPx(this, 3.0F), DensityUtil.dpToPx(this, 4.0F),
				DensityUtil.dpToPx(this, 4.0F), 0);
		this.nameText.setLayoutParams(nameTextParams);
		this.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
		this.nameText.setTextColor(Color.rgb(78, 78, 78));
		this.nameText.setSingleLine(true);
		this.nameText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		this.nameText.setId(nameViewId);
		this.versionText = new TextView(this);
		RelativeLayout.LayoutParams versionTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		versionTextParams.addRule(RelativeLayout.RIGHT_OF, iconViewId);
		versionTextParams.addRule(RelativeLayout.BELOW, nameViewId);
		versionTextParams.leftMargin = DensityUtil.dpToPx(this, 3.0F);
		this.versionText.setLayoutParams(versionTextParams);
		this.versionText.setTextColor(Color.rgb(101, 101, 101));
		this.versionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
		this.versionText.setId(versionViewId);
		this.sizeText = new TextView(this);
		RelativeLayout.LayoutParams sizeTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		sizeTextParams.addRule(RelativeLayout.RIGHT_OF, versionViewId);
		sizeTextParams.addRule(RelativeLayout.BELOW, nameViewId);
		sizeTextParams.leftMargin = DensityUtil.dpToPx(this, 14.0F);
		this.sizeText.setLayoutParams(sizeTextParams);
		this.sizeText.setTextColor(Color.rgb(101, 101, 101));
		this.sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
	}

	/**
	 * Builds the 53.3dp green title bar with a centered app name and a 50.3dp back control on the
	 * left that runs ExitClickListener.
	 */
	private void buildTitleBar() {
		this.titleBar = new RelativeLayout(this);
		this.titleBar.setBackgroundColor(Color.rgb(83, 189, 76));
		RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(getApplicationContext(), 53.3F));
		this.titleBar.setLayoutParams(titleBarParams);
		this.titleBar.setId(titleViewId);
		this.titleText = new TextView(this);
		RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		this.titleText.setLayoutParams(titleTextParams);
		this.titleText.setTextSize(22.0F);
		this.titleText.setSingleLine(true);
		this.titleText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
		this.titleText.setTextColor(Color.WHITE);
		this.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22.0F);
		this.backButton = new TextView(this);
		RelativeLayout.LayoutParams backButtonParams = new RelativeLayout.LayoutParams(
				DensityUtil.dpToPx(this, 50.3F), ViewGroup.LayoutParams.MATCH_PARENT);
		backButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		this.backButton.setLayoutParams(backButtonParams);
		Drawable backIcon = SystemUtils.loadScaledDrawable(this, 15, 20,
				"back.png");
		this.backButton.setCompoundDrawablesWithIntrinsicBounds(backIcon, null, null, null);
		this.backButton.setText("返回");
		this.backButton.setTextColor(Color.WHITE);
		this.backButton.setGravity(Gravity.CENTER);
		this.backButton.setBackgroundColor(Color.alpha(0));
		// Only the pressed-and-enabled state has a drawable, a translucent black, so in any other
		// state the back control shows no background.
		StateListDrawable backButtonBackground = new StateListDrawable();
		ColorDrawable pressedBackground = new ColorDrawable(Color.argb(50, 0, 0,
				0));
		backButtonBackground.addState(new int[] {
				android.R.attr.state_pressed, android.R.attr.state_enabled },
				pressedBackground);
		this.backButton.setBackgroundDrawable(backButtonBackground);
		this.backButton.setOnClickListener(new ExitClickListener(this));
		this.titleBar.addView(this.backButton);
		this.titleBar.addView(this.titleText);
	}

	/**
	 * Creates the static stack on first use and pushes the given activity; each call pushes again,
	 * so the same activity can appear more than once.
	 */
	public void addToActivityStack(Activity activity) {
		if (activityStack == null)
			activityStack = new Stack<Activity>();
		activityStack.add(activity);
	}

	/**
	 * Back clears and drops the stack shared by all instances before finishing this one.
	 */
	@Override
	public void onBackPressed() {
		if (activityStack != null) {
			activityStack.clear();
			activityStack = null;
		}
		finish();
		super.onBackPressed();
	}

	/**
	 * The order matters. The ad, type, baseUrl, adList and commonBusiness are all set before any
	 * layout is built, because buildButtonBar and bindAdInfo read them.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	@Override
	protected void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		Intent intent = getIntent();
		this.appContext = getApplicationContext();
		this.adInfo = ((AdInfo) intent
				.getSerializableExtra(StringTable.adInfoKey));
		this.businessType = intent.getIntExtra(StringTable.adTypeKey,
				1);
		this.extraData = intent.getStringExtra(StringTable.keyExtraData);
		this.fromType = intent.getIntExtra("F2DD4C5955A29B22AC80090F17B9BE7D", 0);
		this.openInBrowser = intent.getBooleanExtra(StringTable.EXTRA_OPEN_IN_BROWSER, false);
		// Falls back from the type 1 Setting to type 5. If both are null, the getResourcesAddr
		// call below throws NullPointerException.
		Setting setting = AppWallBusiness.getInstance().getSetting(this,
				1);
		if (setting == null)
			setting = AppWallBusiness.getInstance().getSetting(this,
					5);
		this.baseUrl = setting.getResourcesAddr();
		this.adList.add(this.adInfo);
		// Posts an action request with code 4 for this ad as soon as the screen is created.
		AdBusiness.getCommonBusiness(this, businessType).postActionRequest(
				this, this.adInfo, 4);
		commonBusiness = AdBusiness.getCommonBusiness(
				getApplicationContext(), businessType);

		// Only business type 1 posts a notification, and tapping it reopens this activity for the
		// same ad with type 1.
		if (businessType == 1) {
			Intent notificationIntent = new Intent(this, FwAdDetailActivity.class);
			notificationIntent.putExtra(StringTable.adInfoKey, this.adInfo);
			notificationIntent.putExtra(StringTable.adTypeKey, 1);
			notificationIntent.putExtra(StringTable.keyUrl, this.adInfo.getUrl());
			// The random request code from 0 to 9999 makes each PendingIntent distinct, and
			// FLAG_UPDATE_CURRENT refreshes the extras when one matches. The notification id for
			// ad 42 is 3038375 + 42 + 123 = 3038540.
			PendingIntent pendingIntent = PendingIntent.getActivity(
					this, new Random().nextInt(10000), notificationIntent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			// notification id derived from the ad id
			NotificationUtil.showNotification(this, businessType, this.adInfo,
					3038375 + this.adInfo.getAdId().intValue() + 123, pendingIntent,
					true);
		}
		// The instance is pushed onto the shared stack even for kind 3, which finishes right away.
		addToActivityStack(this);
		// Kind 1 is a web page, kind 2 a native page and kind 3 an external open; any other kind
		// leaves the activity without a content view.
		if (1 == this.adInfo.getKind().intValue()) {
			String url = this.adInfo.getUrl();
			LinearLayout webLayout = new LinearLayout(this);
			webLayout.setOrientation(LinearLayout.VERTICAL);
			webLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			WebView webView = new ProgressWebView(this);
			webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
			// JavaScript is enabled and jsInterface is registered under
			// StringTable.jsInterfaceName, so the loaded page can call into it with this ad and
			// its business.
			webView.getSettings().setJavaScriptEnabled(true);
			this.jsInterface = new JsInterface<>(this,
					this.adInfo, AdBusiness.getCommonBusiness(
							getApplicationContext(), businessType));
			webView.addJavascriptInterface(this.jsInterface,
					StringTable.jsInterfaceName);
			webView.loadUrl(url);
			webView.setWebViewClient(new DetailWebViewClient(this));
			webLayout.addView(webView);
			setContentView(webLayout);
		} else if (2 == this.adInfo.getKind().intValue()) {
			buildRootLayout();
			setContentView(this.rootLayout);
			bindAdInfo(this.adInfo);
		} else if (3 == this.adInfo.getKind().intValue()) {
			// The URL is handed to UrlOpener and this screen closes immediately.
			UrlOpener.open(this, this.adInfo.getUrl());
			finish();
		}
	}

	/**
	 * Unregisters the receiver only if one was registered, and removes this instance from the
	 * stack if the stack still exists.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (this.downloadReceiver != null)
			unregisterReceiver(this.downloadReceiver);
		if (activityStack != null)
			activityStack.remove(this);
	}

	/**
	 * Kind 2 pages fetch recommendations on every resume, including the first one right after
	 * onCreate.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (2 == this.adInfo.getKind().intValue())
			fetchAdDetail();
	}

	/**
	 * Holds the activity and the apk file it was registered for; progress broadcasts update that
	 * activity's bar and buttons.
	 */
	public static class DownloadProgressReceiver extends BroadcastReceiver {
		final FwAdDetailActivity activity;
		File apkFile;
	
		public DownloadProgressReceiver(FwAdDetailActivity activity,File file) {
			this.activity = activity;
			this.apkFile = file;
		}

		@Override
		public void onReceive(Context context, Intent intent) {

			Bundle extras = intent.getExtras();
			long progress = extras.getLong(StringTable.downloadedSizeKey);
			long total = extras.getLong(StringTable.totalSizeKey);
			int adId = extras.getInt("adid");
			int businessType = extras.getInt(StringTable.adTypeKey);

			// Broadcasts for other ads or other business types are ignored, so several detail
			// screens can listen at the same time.
			if ((adId != activity.adInfo.getAdId())
					|| (businessType != activity.businessType)) {
				return;
			}
			// Byte counts are narrowed to int for the bar, so values above Integer.MAX_VALUE,
			// about 2 GB, would not survive the conversion.
			activity.progressBar.setMax(Long.valueOf(total).intValue());
			activity.progressBar.setProgress(Long.valueOf(progress).intValue());

			// Equal counts mean done, and this includes the case where both extras are absent and
			// both read as 0. The bar is then hidden, and the primary button returns with the
			// install label and a listener built from this receiver.
			if (progress == total) {
				activity.progressBar.setVisibility(View.GONE);
				activity.primaryButton.setVisibility(View.VISIBLE);
				activity.highSpeedButton.setVisibility(View.GONE);
				activity.primaryButton.setText("安装");
				activity.primaryButton.setOnClickListener(new InstallDownloadedClickListener(this));
				return;
			}

		}
	}
}
