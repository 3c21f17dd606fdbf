package com.billing.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.IInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: the billing call through a Binder transaction (the proxy's Parcel and the stub's onTransact). */
@RunWith(RobolectricTestRunner.class)
public class MarketBillingServiceTest {

	/** The billing side as another process sees it: no local interface, so calls go through transact(). */
	static class RemoteBilling extends UnpaidBillingService {
		Bundle received;
		boolean answerNothing;

		@Override
		public IInterface queryLocalInterface(String descriptor) {
			return null;
		}

		@Override
		public Bundle sendBillingRequest(Bundle request) {
			received = request;
			return answerNothing ? null : super.sendBillingRequest(request);
		}
	}

	@Test
	public void requestCrossesTheBinderAndTheAnswerComesBack() throws Exception {
		RemoteBilling binder = new RemoteBilling();
		MarketBillingService billing = MarketBillingService.BillingServiceStub.asInterface(binder);
		assertTrue(billing instanceof MarketBillingService.BillingServiceStub.BillingServiceProxy);
		assertSame(binder, billing.asBinder());
		Bundle request = new Bundle();
		request.putString("BILLING_REQUEST", "CHECK_BILLING_SUPPORTED");
		request.putInt("API_VERSION", 1);
		Bundle answer = billing.sendBillingRequest(request);
		assertNotSame(request, binder.received);
		assertEquals("CHECK_BILLING_SUPPORTED", binder.received.getString("BILLING_REQUEST"));
		assertEquals(1, binder.received.getInt("API_VERSION"));
		assertEquals(UnpaidBillingService.RESULT_BILLING_UNAVAILABLE, answer.getInt(UnpaidBillingService.RESPONSE_CODE));
		// in the same process the stub itself answers
		UnpaidBillingService local = new UnpaidBillingService();
		assertSame(local, MarketBillingService.BillingServiceStub.asInterface(local));
	}

	/** No binder, no request, no answer: each stays null across the call. */
	@Test
	public void nullsCrossAsNulls() throws Exception {
		assertNull(MarketBillingService.BillingServiceStub.asInterface(null));
		RemoteBilling binder = new RemoteBilling();
		MarketBillingService billing = MarketBillingService.BillingServiceStub.asInterface(binder);
		Bundle answer = billing.sendBillingRequest(null);
		assertNull(binder.received);
		assertEquals(3, answer.getInt(UnpaidBillingService.RESPONSE_CODE));
		binder.answerNothing = true;
		assertNull(billing.sendBillingRequest(new Bundle()));
	}
}
