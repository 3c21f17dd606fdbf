package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;

class FullScreenRequestTask implements Runnable {
	final FullScreenBusiness owner;
	final Context context;
	final Handler handler;
	final int category;

	FullScreenRequestTask(FullScreenBusiness business, Context context, Handler handler, int category) {
		this.owner = business;
		this.context = context;
		this.handler = handler;
		this.category = category;
	}

	@Override
	public void run() {
		owner.requestAds(context, handler, owner.getCallBack(),
				2 == category ? owner.getSecondaryListener() : owner.getPrimaryListener(), category);
	}
}
