/*
 * Robolectric tests of the HUAWEI channel through the ChannelBase calls the game makes. Login and
 * checkout are driven as activity results: the test takes the next intent the channel started for
 * a result and answers it with receiveResult, which reaches the channel through
 * AppActivity.onActivityResult. One Callbacks object records every answer as text in order, so
 * each test checks the whole exchange. The player session is read back from the channel's GameBox
 * log lines.
 */
package com.quavoto.plugin.plat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.quavoto.plugin.inf.ChannelBase;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.callbacks.PayCallback;
import com.quavoto.plugins.callbacks.StringResultCB;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.GameBox.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelHUAWEITest {

	// what the channel answered the game, in order
	private final List<String> answers = new ArrayList<>();
	private final Callbacks callbacks = new Callbacks();
	private final ChannelBase channel = ChannelHUAWEI.getInstance();
	private Activity activity;

	@Before
	public void startApp() {
		// These two products serve pay ids 1 and 2: pay(1) checks out coins_300, and
		// getPaymentInfo(2) returns the Remove Ads details.
		Iap.addProduct("coins_300", "300 Coins", "CNY 30.00", "A bag of coins");
		Iap.addProduct("remove_ads", "Remove Ads", "CNY 12.00", "No more ads");
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void loginBeginsTheGameSession() throws Exception {
		// A sign-in result carrying openId and displayName counts as a successful login.
		signIn(new Intent().putExtra("openId", "p1").putExtra("displayName", "Ann"));
		assertEquals("login true", answers.get(0));
		// Login begins a session whose transaction id appears in a logged player event.
		assertTrue(sessionOf("submitPlayerEvent traceId: ").length() > 0);
	}

	@Test
	public void loginWithoutAccountOrDataFails() {
		// A result without openId, or with no data at all, answers false.
		signIn(new Intent().putExtra("displayName", "Ann"));
		signIn(null);
		assertEquals("[login false, login false]", answers.toString());
	}

	@Test
	public void exitEndsTheKeptSession() throws Exception {
		signIn(new Intent().putExtra("openId", "p1").putExtra("displayName", "Ann"));
		String begun = sessionOf("submitPlayerEvent traceId: ");
		ShadowLog.clear();
		// exitGame returns false and logs another player event with the same transaction id, so
		// exit ends the session login began rather than a new one.
		assertFalse(channel.exitGame());
		assertEquals(begun, sessionOf("submitPlayerEvent traceId: "));
	}

	@Test
	public void paymentInfoComesFromTheStore() throws Exception {
		channel.getPaymentInfo(2, callbacks);
		JSONObject info = new JSONObject(answers.get(0));
		assertEquals("Remove Ads", info.getString("name"));
		assertEquals("CNY 12.00", info.getString("price"));
		assertEquals("No more ads", info.getString("description"));
		assertEquals(1, info.getInt("reBuy"));
		// index echoes the requested id, and reBuy is 1 for this product.
		assertEquals(2, info.getInt("index"));

		channel.getPaymentInfo(0, callbacks);
		// Id 0 has no product, so the answer is an empty string, not null.
		assertEquals("", answers.get(1));
	}

	@Test
	public void paidCheckoutSucceeds() {
		signInAnn();
		channel.pay(1, callbacks);
		// pay starts the store checkout for a result and passes the product id as an extra.
		ShadowActivity.IntentForResult checkout = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(IapClient.ACTION_CHECKOUT, checkout.intent.getAction());
		assertEquals("coins_300", checkout.intent.getStringExtra("productId"));
		// returnCode 0 in the result data means success.
		shadowOf(activity).receiveResult(checkout.intent, Activity.RESULT_OK, new Intent().putExtra("returnCode", 0));
		assertEquals("[success 1]", answers.toString());
	}

	@Test
	public void checkoutEndsInCancelOrFail() {
		signInAnn();
		channel.pay(1, callbacks);
		// No returnCode means cancel; null data fails with an empty message, hence "fail 2 " with
		// a trailing space. Code 60003 comes back as "unknown error: 60003", and pay(0) fails with
		// 60001 without any checkout being answered.
		answerCheckout(new Intent());
		channel.pay(2, callbacks);
		answerCheckout(null);
		channel.pay(1, callbacks);
		answerCheckout(new Intent().putExtra("returnCode", 60003));
		channel.pay(0, callbacks);
		assertEquals("[cancel 1, fail 2 , fail 1 unknown error: 60003, fail 0 60001]", answers.toString());
	}

	@Test
	public void secondPayFailsWhileOneIsOpen() {
		signInAnn();
		channel.pay(1, callbacks);
		// While the first checkout is still open, a second pay fails at once with the channel's
		// message for this case; the first still completes.
		channel.pay(2, callbacks);
		assertEquals("[fail 2 \u5b58\u5728\u672a\u5b8c\u6210\u7684\u652f\u4ed8]", answers.toString());
		answerCheckout(new Intent().putExtra("returnCode", 0));
		assertEquals("success 1", answers.get(1));
	}

	@Test
	public void payWithoutSignInOpensTheSignInPage() {
		// Without a sign-in, pay opens the sign-in page under PAY_NOLOGIN_INTENT and gives no
		// answer yet.
		channel.pay(1, callbacks);
		ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(HuaweiIdAuthService.ACTION_SIGN_IN, page.intent.getAction());
		assertEquals(ChannelHUAWEI.PAY_NOLOGIN_INTENT, page.requestCode);
		assertTrue(answers.isEmpty());
	}

	@Test
	public void payInAreaNotServedShowsToast() {
		signInAnn();
		// Area service is off only for this pay; the finally turns it back on so later tests keep
		// the default.
		Iap.setAreaServed(false);
		try {
			channel.pay(1, callbacks);
		} finally {
			Iap.setAreaServed(true);
		}
		// Idling runs what was posted to the main looper, where the toast is shown; no checkout
		// starts and no answer is given.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("AREA NOT SUPPORTED", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivityForResult());
		assertTrue(answers.isEmpty());
	}

	private void signInAnn() {
		signIn(new Intent().putExtra("openId", "p1").putExtra("displayName", "Ann"));
		// Drops the login answer so only the answers that follow are checked.
		answers.clear();
	}

	// the game asks to log in; the sign-in page answers with that data
	private void signIn(Intent data) {
		// Each call expects login to open the sign-in page, then answers it with RESULT_OK and the
		// given data, which may be null.
		channel.login(callbacks);
		ShadowActivity.IntentForResult page = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(HuaweiIdAuthService.ACTION_SIGN_IN, page.intent.getAction());
		shadowOf(activity).receiveResult(page.intent, Activity.RESULT_OK, data);
	}

	private void answerCheckout(Intent data) {
		// Takes the next intent the channel started for a result and answers it.
		ShadowActivity.IntentForResult checkout = shadowOf(activity).getNextStartedActivityForResult();
		shadowOf(activity).receiveResult(checkout.intent, Activity.RESULT_OK, data);
	}

	// the transaction id of the last player event the channel logged
	private static String sessionOf(String prefix) throws Exception {
		// The last matching line wins, so the newest event is used; if none matches, parsing null
		// throws and the test errors.
		String event = null;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameBox")) {
			if (item.msg.startsWith(prefix)) {
				event = item.msg.substring(prefix.length());
			}
		}
		return new JSONObject(event).getString("transactionId");
	}

	/**
	 * One object serves all three callback types; the two OnResult overloads differ by parameter,
	 * boolean for login and String for payment info.
	 */
	private class Callbacks implements BooleanResultCB, StringResultCB, PayCallback {
		public void OnResult(boolean result) {
			answers.add("login " + result);
		}

		public void OnResult(String result) {
			answers.add(result);
		}

		public void success(int paymentId) {
			answers.add("success " + paymentId);
		}

		public void fail(int paymentId, String msg) {
			answers.add("fail " + paymentId + " " + msg);
		}

		public void cancel(int paymentId) {
			answers.add("cancel " + paymentId);
		}
	}
}
