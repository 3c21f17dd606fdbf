package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;

import com.fw.tzthree.model.bean.CustomAdInfo;
import com.fw.tzthree.model.node.AdNode;

class CustomAdRequestTask implements Runnable {
	final CustomBusiness owner;
	final Context context;
	final Handler handler;

	CustomAdRequestTask(CustomBusiness business, Context context, Handler handler) {
		this.owner = business;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {
		AdNode<CustomAdInfo> node = new AdNode<CustomAdInfo>();
		node.setAdType(owner.getAdType());
		node.setCategory(0);
		owner.requestAdList(context, node, handler, null);
	}
}
