/*
 * Serves full-screen ads, type 6, as a singleton and routes each result by the category stored in
 * the request's ad node: category 1 goes to the primary listener and category 2 to the secondary
 * one. requestAds records the callback for its category, builds an AdNode with type and category,
 * and starts the inherited requestAdList. loadAd stores a FullScreenCallBack and queues a
 * FullScreenRequestTask. showSplash lays a FullScreenView over the activity's content, and the
 * pipeline adds a PackageCheckAdStrategy filter.
 */
package com.fw.tzthree.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.fw.tzthree.chain.HandlerChain;
import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.ad.strategy.PackageCheckAdStrategy;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.FullScreenAdInfo;
import com.fw.tzthree.model.node.AdNode;
import com.fw.tzthree.util.ManifestChecker;

import java.util.List;

public class FullScreenBusiness extends AdBusiness<FullScreenAdInfo> {

	private static volatile FullScreenBusiness instance;
	/**
	 * Receives results for category 1; the secondary listener below receives category 2.
	 */
	private FullScreenAdCallback primaryListener;
	private FullScreenAdCallback secondaryListener;
	/**
	 * Set by loadAd and used by requestAds as the CallbackListener for category 2 requests.
	 */
	private FullScreenCallBack callBack;

	private FullScreenBusiness() {
		super();
	}

	@Override
	protected void configure(ManifestChecker manifestChecker) {
		manifestChecker.checkActivity(StringTable.FULL_SCREEN_ACTIVITY);

	}

	@Override
	void onRequestFailed(BusinessDataContext<FullScreenAdInfo> dataContext) {
		// Results with no request data, ad or category are dropped silently, as are categories
		// other than 1 and 2.
		int category;
		if (dataContext.getRequestData() == null
				|| dataContext.getRequestData().getAd() == null
				|| dataContext.getRequestData().getAd().getCategory() == null)
			return;
		// Safe to unbox here because the null category returned above.
		category = dataContext.getRequestData().getAd().getCategory();
		switch (category) {
		case 1:
			if(getPrimaryListener()!=null)
				getPrimaryListener().onFailure(dataContext);
			break;
		case 2:
			if(getSecondaryListener()!=null)
				getSecondaryListener().onFailure(dataContext);
			break;
		}
	}

	@Override
	void onRequestSuccess(
			BusinessDataContext<FullScreenAdInfo> dataContext,
			List<FullScreenAdInfo> data) {
		int category ;
		// Same guard and category routing as onRequestFailed.
		if(dataContext.getRequestData()==null||dataContext.getRequestData().getAd()==null||dataContext.getRequestData().getAd().getCategory()==null)
			return;
		category = dataContext.getRequestData().getAd().getCategory();
		switch(category){
			case 1:
				if(getPrimaryListener()!=null)
					getPrimaryListener().onSuccess(dataContext,data);
				break;
			case 2:
				if(getSecondaryListener()!=null)
					getSecondaryListener().onSuccess(dataContext, data);
				break;
		}

	}

	@SuppressWarnings("rawtypes")
	@Override
	public HandlerChain addFilterPipelineNode(
			HandlerChain filterChain,
			BusinessDataContext dataContext) {
        return filterChain.addHandler(new PackageCheckAdStrategy<FullScreenAdInfo>());
	}

	public static FullScreenBusiness getInstance() {
		if (instance == null) {
			synchronized (FullScreenBusiness.class) {
				if (instance == null) {
					instance = new FullScreenBusiness();
				}
			}
		}
		return instance;
	}

	@Override
	public int getAdType() {
		return 6;
	}

	public void showSplash(Activity activity, FwSplashAdListener listener,
			int showTime, long timeOut) {
		// This test is false only for a null activity, so a null activity shows nothing.
		if (activity instanceof Activity) {
			// The int passed here becomes the view's slotType, which showBitmap compares with 288
			// and 289.
			FullScreenView fullScreenView = new FullScreenView(activity,
					listener, showTime, timeOut);
			// Added over the existing content and filling the whole window.
			activity.addContentView(fullScreenView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@SuppressWarnings("rawtypes")
	public void requestAds(Context context, Handler handler,
			CallbackListener listener, FullScreenAdCallback adCallback,int category) {
		switch(category){
		case 1:
			setPrimaryListener(adCallback);
			break;
		case 2:
			setSecondaryListener(adCallback);
			// For category 2 the caller's listener is replaced by the one stored by loadAd, so
			// loadAd must have run first or the request gets a null listener.
			listener = getCallBack();
			break;
		}
		// Only the type and category are set; the failure and success handlers read the category
		// back from this node.
		AdNode node = new AdNode<>();
		node.setAdType(getAdType());
		node.setCategory(category);
		FullScreenBusiness.getInstance().requestAdList(context, node, handler,
				listener);
	}

	/**
	 * The handler is made on the calling thread, which therefore needs a Looper.
	 */
	public void loadAd(Context context, FullScreenCallBack listener,int category) {
		setCallBack(listener);
		Handler handler = new Handler();
		TaskExecutor.getInstance().execute(new FullScreenRequestTask(this, context,
				handler,category));
	}

	public void setCallBack(FullScreenCallBack callBack) {
		this.callBack = callBack;
	}

	public void setPrimaryListener(FullScreenAdCallback listener) {
		primaryListener = listener;
	}

	public void setSecondaryListener(FullScreenAdCallback listener) {
		secondaryListener = listener;
	}

	public FullScreenCallBack getCallBack() {
		return callBack;
	}

	public FullScreenAdCallback getPrimaryListener() {
		return primaryListener;
	}

	public FullScreenAdCallback getSecondaryListener() {
		return secondaryListener;
	}
}
