/*
 * Stand-in for the outside "hzthr" banner ad SDK (not rebuilt: an ad service is not rebuilt here).
 * Only the members that mcinterface calls; it does nothing real.
 */
package com.hzthr.bl;

import android.content.Context;

public class Hzbl {

	private static Hzbl instance;

	private Hzbl() {
	}

	public static synchronized Hzbl getInstance(Context context) {
		if (instance == null) {
			instance = new Hzbl();
		}
		return instance;
	}

	public void setId(String id) {
	}

	public void show(int where, int count) {
	}

}
