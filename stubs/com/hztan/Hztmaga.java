/*
 * Stand-in for the outside "hztan" ad SDK's manager (not rebuilt: an ad service is not rebuilt here).
 * Only the members that mcinterface calls; it does nothing real.
 */
package com.hztan;

import android.content.Context;

public class Hztmaga {

	public static Hztmaga getInstance(Context context) {
		return new Hztmaga();
	}

	public void setJid(String jid) {
	}

	public void startSdk() {
	}

}
