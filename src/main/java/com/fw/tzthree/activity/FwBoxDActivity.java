/*
 * Shows app-wall ads in a four-column grid inside a centered panel and sends each tapped ad to one
 * of several outcomes: launching the installed app, opening the ad, a confirm dialog, a web page
 * or a URL. onCreate only starts BoxBusiness with the handler and a BoxDataCallback. The public
 * buildContentView builds the screen from the ads field, so ads must be filled before it runs.
 * That method also registers the download-progress receiver, which onDestroy unregisters. Back
 * presses and taps on the root layout both run a shrink animation, and its FinishAnimationListener
 * handles what follows.
 */
package com.fw.tzthree.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.core.BoxBusiness;
import com.fw.tzthree.core.FwBoxManager;
import com.fw.tzthree.core.ShortcutManager;
import com.fw.tzthree.db.dao.InstalledApp;
import com.fw.tzthree.model.bean.AdSwitches;
import com.fw.tzthree.model.bean.AppWallAdInfo;
import com.fw.tzthree.util.AdOpener;
import com.fw.tzthree.util.AdSwitchSelector;
import com.fw.tzthree.util.DensityUtil;
import com.fw.tzthree.util.NetworkUtils;
import com.fw.tzthree.util.PrefsUtils;
import com.fw.tzthree.util.ResourceStrings;
import com.fw.tzthree.util.UrlOpener;

import java.util.ArrayList;
import java.util.List;

public class FwBoxDActivity extends Activity implements
		AdapterView.OnItemClickListener {

	/**
	 * Ads shown in the grid; buildContentView passes it to AppBoxAdapter as is, and a null or
	 * empty list skips the height rule.
	 */
	List<AppWallAdInfo> ads;
	RelativeLayout adContainer;
	/**
	 * Created in the constructor so it already exists when initBox hands it to BoxBusiness during
	 * onCreate.
	 */
	Handler handler;
	AppBoxAdapter adapter;
	/**
	 * Stays null until buildContentView runs, which is why onKeyDown checks it.
	 */
	Animation animation;
	/**
	 * Created on first registration and reused after that; onDestroy uses null here to mean
	 * nothing was registered.
	 */
	private DownloadProgressReceiver receiver;

	public FwBoxDActivity() {
		super();
		this.handler =  new BoxMessageHandler(this);
	}

	/**
	 * Passes ad type 5, the same number openAd gives AdOpener, and sets FLAG_ACTIVITY_NEW_TASK on
	 * the start.
	 */
	void launchWebPage(AppWallAdInfo adInfo) {
		Intent intent = new Intent(this,FwWebActivity.class);
		intent.putExtra(StringTable.adInfoKey, adInfo);
		intent.putExtra(StringTable.adTypeKey, 5);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		this.startActivity(intent);
	}
	
	/**
	 * Copies every package returned by the package manager into InstalledApp entries, then does an
	 * exact, case-sensitive name match. A null packageName matches nothing and returns false.
	 */
	private boolean isPackageInstalled(String packageName) {
		PackageManager manager = this.getPackageManager();
		List<PackageInfo> packages = manager
				.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);

		List<InstalledApp> listApps = new ArrayList<InstalledApp>();
		for (PackageInfo pInfo : packages) {
			InstalledApp installedApp = new InstalledApp();
			installedApp.setAppName(pInfo.applicationInfo.loadLabel(manager)
					.toString());
			installedApp.setPackageName(pInfo.packageName);
			listApps.add(installedApp);
		}

		for (InstalledApp app : listApps) {
			if (app.getPackageName().equals(packageName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * If FwBoxManager.init throws, the exception is only printed and BoxBusiness still starts.
	 */
	private void initBox() {
		try {
			FwBoxManager.init(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		BoxBusiness.getInstance().start(this,handler,new BoxDataCallback(this),false);
		
	}

	/**
	 * Called for every non-null tapped ad before routing, so the action request with code 4 goes
	 * out even when nothing opens, for example when there is no network.
	 */
	private void requestAction(AppWallAdInfo adInfo) {
		BoxBusiness.getInstance().postActionRequest(this,adInfo,
				4);
	}

	/**
	 * The filter holds only the download-progress action.
	 */
	private void registerDownloadReceiver() {
		if (this.receiver == null)
			this.receiver = new DownloadProgressReceiver(this);

		IntentFilter localIntentFilter = new IntentFilter();
		localIntentFilter.addAction(StringTable.downloadProgressAction);
		registerReceiver(this.receiver, localIntentFilter);
	}

	final void openAd(AppWallAdInfo adInfo) {
		AdOpener.open(this,adInfo,5,1,false);
	}

	/**
	 * The cancel text is on the positive button and the okay text is on the negative one, so
	 * AppDialogConfirmListener runs when the user picks okay.
	 */
	private void showDownloadConfirm(final AppWallAdInfo adInfo) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(ResourceStrings.startDownloadText + adInfo.getAppName())
				.setCancelable(false)
				.setPositiveButton(ResourceStrings.cancelText,
						new DialogCancelListener(this))
				.setNegativeButton(ResourceStrings.okayText,
						new AppDialogConfirmListener(this,adInfo));
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Same button layout as the download dialog; AppDialogWebPageListener runs on okay and
	 * DialogDismissListener on cancel.
	 */
	private void showWebPageConfirm(final AppWallAdInfo adInfo) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(ResourceStrings.browseText + adInfo.getAppName()
				+ ResourceStrings.webPageText).setCancelable(false)
				.setPositiveButton(ResourceStrings.cancelText,
						new DialogDismissListener(this))
				.setNegativeButton(ResourceStrings.okayText,
						new AppDialogWebPageListener(this,adInfo));
		AlertDialog alert = builder.create();
		alert.show();
	}

	public void buildContentView() {
		// Registered before any view is built, so onDestroy will always find a receiver to
		// unregister once this has run.
		registerDownloadReceiver();
		RelativeLayout rootContainer = new RelativeLayout(this);
		RelativeLayout.LayoutParams rootContainerParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		rootContainer.setLayoutParams(rootContainerParams);
		rootContainer.setBackgroundColor(Color.TRANSPARENT);
		
		adContainer = new RelativeLayout(this);
		RelativeLayout.LayoutParams adContainerParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		adContainerParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		adContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
		// Gives 10dp on every side, so the panel never touches the screen edges.
		adContainerParams.setMargins(DensityUtil.dpToPx(this, 10), DensityUtil.dpToPx(this, 10), DensityUtil.dpToPx(this, 10), DensityUtil.dpToPx(this, 10));
		adContainer.setLayoutParams(adContainerParams);
		adContainer.setPadding(0,DensityUtil.dpToPx(this, 10), 0, DensityUtil.dpToPx(this, 10));
		adContainer.setBackgroundColor(Color.parseColor("#cc000000"));
		
	
		TextView statement = new TextView(this);
		RelativeLayout.LayoutParams statementParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		statementParams.setMargins(DensityUtil.dpToPx(this, 10), 0, 0,0);
		statement.setLayoutParams(statementParams);
		String shortcutName = ShortcutManager.getInstance().getShortcutName(this);
		statement.setText(shortcutName);
		statement.setTextSize(11);
		statement.setTextColor(Color.parseColor("#999999"));
		statement.getPaint().setFakeBoldText(true);
		// The ids only anchor the stacking: the border sits below this id (65670) and the grid
		// below the border's id (65671).
		statement.setId(65670);
		
		View border = new View(this);
		RelativeLayout.LayoutParams borderParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, DensityUtil.dpToPx(this, 1));
		borderParams.setMargins(DensityUtil.dpToPx(this, 10),DensityUtil.dpToPx(this, 10), DensityUtil.dpToPx(this, 10), DensityUtil.dpToPx(this, 10));
		borderParams.addRule(RelativeLayout.BELOW,65670);
		border.setLayoutParams(borderParams);
		border.setBackgroundColor(Color.parseColor("#999999"));
		border.setId(65671);
		
		GridView content = new GridView(this);
		RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		contentParams.setMargins(DensityUtil.dpToPx(this, 5), 0, DensityUtil.dpToPx(this, 5), 0);
		contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		contentParams.addRule(RelativeLayout.CENTER_VERTICAL);
		contentParams.addRule(RelativeLayout.BELOW,65671);
		content.setLayoutParams(contentParams);
		content.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Four columns means 12 ads fill exactly three rows.
		content.setNumColumns(4);
		content.setVerticalSpacing(DensityUtil.dpToPx(this, 10));
		content.setHorizontalSpacing(DensityUtil.dpToPx(this, 5));
		content.setGravity(Gravity.CENTER);
		content.setId(65672);
		adContainer.addView(statement);
		adContainer.addView(border);
		adContainer.addView(content);
		
		rootContainer.addView(adContainer);
		
		// Shrinks from full size to zero about the panel's center in 240 ms. setFillAfter keeps
		// the panel at zero size after the run instead of letting it pop back.
		this.animation = new ScaleAnimation(1.0F, 0.0F, 1.0F, 0.0F, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 0.5F);
		this.animation.setDuration(240L);
		this.animation.setFillAfter(true);

		this.animation.setAnimationListener(new FinishAnimationListener(this));
		// The grid sits on top of the root, so only taps that reach the root itself start the
		// close animation.
		rootContainer.setOnClickListener(new StartAnimationClickListener(this));
		
		// more than three rows of ads get a fixed height
		if(ads != null && ads.size() != 0){
			RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)adContainer.getLayoutParams();
			// Example: 13 ads make 4 rows, so the panel is fixed at 320dp and the grid scrolls
			// inside it; with 12 ads the panel wraps its content.
			if(ads.size() > 12){
				lp.height = DensityUtil.dpToPx(this, 320);
			}
			
		}
		adapter = new AppBoxAdapter(this, ads);
		content.setAdapter(adapter);
		content.setOnItemClickListener(this);
		setContentView(rootContainer);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature has to be requested before any content view is set, and
		// buildContentView sets it later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initBox();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The receiver is null if buildContentView never ran; unregistering a receiver that was
		// never registered would throw IllegalArgumentException.
		if (this.receiver != null)
			unregisterReceiver(this.receiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AppWallAdInfo adInfo = (AppWallAdInfo) parent.getAdapter().getItem(position);
		if(adInfo != null){
			
			requestAction(adInfo);
			
			// An installed app is launched directly. getLaunchIntentForPackage returns null when
			// the app has no launcher activity, and then the tap does nothing further.
			if (isPackageInstalled(adInfo.getPackageName())) {
				PackageManager localPackageManager = getPackageManager();
				Intent localIntent = new Intent();
				try {
					localIntent = localPackageManager.getLaunchIntentForPackage(adInfo.getPackageName());
					if (localIntent != null)
						startActivity(localIntent);
				} catch (ActivityNotFoundException localActivityNotFoundException) {
					localActivityNotFoundException.printStackTrace();
				}
				
			} else if (NetworkUtils.isNetworkAvailable(this)) {
		
				AdSwitches adSwitches = AdSwitchSelector.selectSwitches(this,adInfo);
				// Kind 2: if a non-empty full-screen-ad value is stored, the ad opens at once.
				// Otherwise it opens only when the clickDown switch exists and is on; a missing
				// switch set, a missing clickDown or an off switch all show the download
				// confirmation.
				if (adInfo.getKind() == 2) {
					
					if (!TextUtils.isEmpty(PrefsUtils.getString(this,
							StringTable.storageDir,
							StringTable.storageFile,StringTable.storageKey, StringTable.fullScreenAdKey))) {
						openAd(adInfo);
					} else {
						if (adSwitches != null) {
							if (adSwitches.getClickDown() != null) {
								if (adSwitches.getClickDown().isOn()) {
									openAd(adInfo);
								} else {
									showDownloadConfirm(adInfo);
								}
							} else {
								showDownloadConfirm(adInfo);
							}
						} else {
							showDownloadConfirm(adInfo);
						}
					}

				} else if (adInfo.getKind() == 1) {					
			
					// Kind 1 works the other way: a stored value always leads to the web-page
					// confirmation. Without a stored value, an existing clickDown that is on opens
					// the page directly.
					if (!TextUtils.isEmpty(PrefsUtils.getString(this,
							StringTable.storageDir,
							StringTable.storageFile,StringTable.storageKey, StringTable.fullScreenAdKey))) {
						showWebPageConfirm(adInfo);
					} else {
						if (adSwitches != null) {
														
						if (adSwitches.getClickDown() != null) {
								if (adSwitches.getClickDown().isOn()) {
									launchWebPage(adInfo);
								} else {
									showWebPageConfirm(adInfo);
								}
							} else {
								showWebPageConfirm(adInfo);
							}
						} else {
							showWebPageConfirm(adInfo);
						}
					}

				} else if (adInfo.getKind() == 3) {
					
					// Kind 3 opens the URL with no dialog; any other kind gets only the action
					// request.
					UrlOpener.open(this, adInfo.getUrl());
					
				}

			} else {
				// Shown only for apps that are not installed, because installed apps are launched
				// before the network is checked.
				Toast.makeText(this,
						ResourceStrings.connectNetworkText,
						Toast.LENGTH_LONG).show();
			}
			

		}
		
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// back key closes the box through the shrink animation
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The key is consumed even when the animation is still null, so back does nothing
			// until buildContentView has run.
			if(animation != null && adContainer != null)
				adContainer.startAnimation(animation);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	
	

}
