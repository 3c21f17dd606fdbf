package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;

import com.fw.tzthree.model.node.AdNode;

class BoxRequestTask implements Runnable {

	final BoxBusiness owner;
	final Context context;
	final Handler handler;

	BoxRequestTask(final BoxBusiness business, Context context, Handler h) {
		this.owner = business;
		this.context = context;
		this.handler = h;
	}

	@Override
	public void run() {

		AdNode req1 = new AdNode<>();
		req1.setAdType(BoxBusiness.getInstance().getAdType());
		req1.setCategory(2);
		BoxBusiness.getInstance().requestAdList(context, req1,
				handler, null);
	}

}
