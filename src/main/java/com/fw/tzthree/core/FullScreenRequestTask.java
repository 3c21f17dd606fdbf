package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;

class FullScreenRequestTask implements Runnable {
	final FullScreenBusiness owner;
	final Context context;
	final Handler handler;
	final int id;

	FullScreenRequestTask(FullScreenBusiness business, Context context, Handler handler, int id) {
		this.owner = business;
		this.context = context;
		this.handler = handler;
		this.id = id;
	}

	@Override
	public void run() {
		owner.requestAds(context, handler, owner.getCallBack(),
				2 == id ? owner.getSecondaryListener() : owner.getPrimaryListener(), id);
	}
}
