/*
 * Stand-in for the market's billing service (com.android.vending.billing.IMarketBillingService),
 * which is not rebuilt here. It answers every request unpaid: RESPONSE_CODE 3, billing unavailable.
 */
package com.billing.ipc;

import android.os.Bundle;
import android.os.IBinder;

public class UnpaidBillingService extends MarketBillingService.BillingServiceStub {

	public static final String RESPONSE_CODE = "RESPONSE_CODE";
	public static final int RESULT_BILLING_UNAVAILABLE = 3;

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	public Bundle sendBillingRequest(Bundle request) {
		Bundle response = new Bundle();
		response.putInt(RESPONSE_CODE, RESULT_BILLING_UNAVAILABLE);
		return response;
	}

}
