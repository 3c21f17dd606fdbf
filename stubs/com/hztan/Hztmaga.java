/*
 * Stand-in for the outside "hztan" ad SDK's manager (not rebuilt: an ad service is not rebuilt here).
 * Only the members that mcinterface calls; it does nothing real.
 */
package com.hztan;

import android.content.Context;

public class Hztmaga {

	private static Hztmaga instance;

	private Hztmaga() {
	}

	public static synchronized Hztmaga getInstance(Context context) {
		if (instance == null) {
			instance = new Hztmaga();
		}
		return instance;
	}

	public void setJid(String jid) {
	}

	public void startSdk() {
	}

}
