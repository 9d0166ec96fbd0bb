/*
 * Runs MainActivity's version check and InquiryActivity's send against a VendorService listening
 * on port 80 of the loopback address, started before and stopped after each test. The checks read
 * the versions preferences and the inquiries the service kept. With no network they expect nothing
 * stored, no request dialog and the retry toast.
 */
package com.allatia.hmcvmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.VendorService;

/** The version check at start and the inquiry, against the vendor's service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckAndInquiryTest {

	/**
	 * JUnit makes a new instance for each test, so every test gets its own service with no
	 * inquiries yet.
	 */
	private final VendorService service = new VendorService();

	@Before
	public void startService() throws Exception {
		service.start();
	}

	@After
	public void stopService() {
		service.stop();
	}

	private static SharedPreferences versions() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("versions", Context.MODE_PRIVATE);
	}

	@Test
	public void startStoresIsFreeFromTheService() throws Exception {
		Robolectric.setupActivity(MainActivity.class);
		AsyncHttpTest.await(() -> versions().contains("isFree"));
		assertTrue(versions().contains("isFree"));
		// The default of true means this passes only when false was actually stored, not when the
		// key is missing.
		assertFalse(versions().getBoolean("isFree", true));
	}

	@Test
	public void inquiryReachesTheServiceAndThanks() throws Exception {
		InquiryActivity inquiry = Robolectric.setupActivity(InquiryActivity.class);
		inquiry.etName.setText("Ravi Kumar");
		inquiry.etMobile.setText("9876543210");
		inquiry.etMessage.setText("Need 40 flanges drilled & tapped");
		inquiry.btnSend.performClick();
		// InquiryActivity calls finish only on a success answer, so isFinishing is the sign that
		// the round trip is over.
		AsyncHttpTest.await(inquiry::isFinishing);

		// Exactly one inquiry: the form arrived once and carried a non-empty message.
		assertEquals(1, service.inquiries().size());
		Map<String, String> sent = service.inquiries().get(0);
		assertEquals("Ravi Kumar", sent.get("name"));
		assertEquals("9876543210", sent.get("mobile"));
		assertEquals("Need 40 flanges drilled & tapped", sent.get("message"));
		assertEquals("Thank you, we will get back to you soon", ShadowToast.getTextOfLatestToast());
		assertTrue(inquiry.isFinishing());
	}

	@Test
	public void withNoNetworkNothingIsStoredAndTheInquiryAsksToTryAgain() {
		// Disconnecting before MainActivity starts keeps its version check from sending anything.
		AsyncHttpTest.disconnect(RuntimeEnvironment.getApplication());
		Robolectric.setupActivity(MainActivity.class);
		// AsyncHttp's loading dialog would be the latest dialog had any request begun.
		assertNull("no request started", ShadowDialog.getLatestDialog());
		assertFalse(versions().contains("isFree"));

		InquiryActivity inquiry = Robolectric.setupActivity(InquiryActivity.class);
		inquiry.etMessage.setText("Price for a fixture?");
		inquiry.btnSend.performClick();
		// With no network the callback gets null, which InquiryActivity turns into the retry toast
		// and leaves the screen open.
		assertEquals("Could not send your inquiry, please try again", ShadowToast.getTextOfLatestToast());
		assertFalse(inquiry.isFinishing());
		assertTrue(service.inquiries().isEmpty());
	}
}
