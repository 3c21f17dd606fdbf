package com.billing.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The billing call through a Binder transaction (the proxy's Parcel and the stub's onTransact). */
@RunWith(RobolectricTestRunner.class)
public class MarketBillingServiceTest {

	/** The billing service as another process sees it: no local interface, so calls go through transact(). */
	static class RemoteBilling extends UnpaidBillingService {
		Bundle received;
		boolean silent;

		@Override
		public IInterface queryLocalInterface(String descriptor) {
			return null;
		}

		@Override
		public Bundle sendBillingRequest(Bundle request) {
			received = request;
			return silent ? null : super.sendBillingRequest(request);
		}
	}

	@Test
	public void requestCrossesTheBinderAndTheAnswerComesBack() throws Exception {
		RemoteBilling binder = new RemoteBilling();
		MarketBillingService billing = MarketBillingService.BillingServiceStub.asInterface(binder);
		assertSame(binder, billing.asBinder());
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", "CHECK_BILLING_SUPPORTED");
		request.putInt("API_VERSION", 1);
		assertEquals(3, billing.sendBillingRequest(request).getInt(UnpaidBillingService.RESPONSE_CODE));
		assertNotSame(request, binder.received);
		assertEquals("CHECK_BILLING_SUPPORTED", binder.received.getString("BILLING_REQUEST"));
		assertEquals(1, binder.received.getInt("API_VERSION"));
		UnpaidBillingService local = new UnpaidBillingService();
		assertSame(local, MarketBillingService.BillingServiceStub.asInterface(local));
	}

	/** No binder, no request, no answer: each stays null across the call. */
	@Test
	public void nullsCrossAsNulls() throws Exception {
		assertNull(MarketBillingService.BillingServiceStub.asInterface(null));
		RemoteBilling binder = new RemoteBilling();
		MarketBillingService billing = MarketBillingService.BillingServiceStub.asInterface(binder);
		assertEquals(3, billing.sendBillingRequest(null).getInt(UnpaidBillingService.RESPONSE_CODE));
		assertNull(binder.received);
		binder.silent = true;
		assertNull(billing.sendBillingRequest(new Bundle()));
	}
}
