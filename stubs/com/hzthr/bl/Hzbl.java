/*
 * Stand-in for the outside "hzthr" banner ad SDK (not rebuilt: an ad service is not rebuilt here).
 * Only the members that mcinterface calls; it does nothing real.
 */
package com.hzthr.bl;

import android.content.Context;

public class Hzbl {

	public static Hzbl getInstance(Context context) {
		return new Hzbl();
	}

	public void setId(String id) {
	}

	public void show(int where, int count) {
	}

}
