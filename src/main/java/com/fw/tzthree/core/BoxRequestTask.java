/*
 * Runnable that builds an ad request node with the box ad type and category 2, then asks the
 * BoxBusiness singleton to request the list with the given context and handler.
 */
package com.fw.tzthree.core;

import android.content.Context;
import android.os.Handler;

import com.fw.tzthree.model.node.AdNode;

class BoxRequestTask implements Runnable {

	final BoxBusiness owner;
	final Context context;
	final Handler handler;

	BoxRequestTask(final BoxBusiness business, Context context, Handler handler) {
		this.owner = business;
		this.context = context;
		this.handler = handler;
	}

	@Override
	public void run() {

		AdNode node = new AdNode<>();
		node.setAdType(BoxBusiness.getInstance().getAdType());
		node.setCategory(2);
		BoxBusiness.getInstance().requestAdList(context, node,
				handler, null);
	}

}
