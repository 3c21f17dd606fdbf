package com.fw.tzthree.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.fw.tzthree.activity.FwMA;
import com.fw.tzthree.ad.strategy.PackageCheckAdStrategy;
import com.fw.tzthree.chain.HandlerChain;
import com.fw.tzthree.chain.executor.TaskExecutor;
import com.fw.tzthree.config.StringTable;
import com.fw.tzthree.model.BusinessDataContext;
import com.fw.tzthree.model.bean.TableplaqueAdInfo;
import com.fw.tzthree.model.node.AdNode;
import com.fw.tzthree.util.ManifestChecker;

import java.util.List;

/**
 * 插屏广告（类型3，全插屏样式2）：取得广告后在FwMA中显示
 */
public class InterstitialBusiness extends AdBusiness<TableplaqueAdInfo> {

	private static volatile InterstitialBusiness instance;

	private InterstitialBusiness() {
	}

	public static InterstitialBusiness getInstance() {
		if (instance == null) {
			synchronized (InterstitialBusiness.class) {
				if (instance == null) {
					instance = new InterstitialBusiness();
				}
			}
		}
		return instance;
	}

	@Override
	protected void configure(ManifestChecker manifestChecker) {
		manifestChecker.checkActivity(FwMA.class.getName());
	}

	@Override
	void onRequestFailed(BusinessDataContext<TableplaqueAdInfo> dataContext) {
	}

	@Override
	void onRequestSuccess(BusinessDataContext<TableplaqueAdInfo> dataContext, List<TableplaqueAdInfo> ads) {
		Intent intent = new Intent(dataContext.getContext(), FwMA.class);
		intent.putExtra(StringTable.adInfoKey, new AdResultHolder(ads));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		dataContext.getContext().startActivity(intent);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public HandlerChain addFilterPipelineNode(HandlerChain filterChain, BusinessDataContext dataContext) {
		return filterChain.addHandler(new PackageCheckAdStrategy<TableplaqueAdInfo>());
	}

	@Override
	public int getAdType() {
		return 3;
	}

	/**
	 * 在后台请求插屏广告，成功后显示
	 */
	public void loadAd(final Context context) {
		final Handler handler = new Handler();
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				AdNode<TableplaqueAdInfo> node = new AdNode<TableplaqueAdInfo>();
				node.setAdType(getAdType());
				node.setCategory(2);
				node.setShowStyle(2);
				requestAdList(context, node, handler, null);
			}
		});
	}
}
