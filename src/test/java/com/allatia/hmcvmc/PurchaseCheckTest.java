/*
 * Verifies that the calculator screens open locked when no isFree flag is stored. opensLocked
 * starts a screen, checks that each given input is disabled and that a new purchase dialog is
 * showing. press clicks one of the dialog's buttons and idles the main looper so the button's work
 * runs. The tests then check for the market Intent, for no Intent when there is no network, and
 * for the later-purchase toast.
 */
package com.allatia.hmcvmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** With no stored isFree=true, the calculators open locked and offer the purchase. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckTest {

	private static Activity opensLocked(Class<? extends Activity> screen, int... inputIds) {
		// Remembering the previous dialog lets assertNotSame prove that this screen showed its own
		// dialog, not one left by an earlier screen in the same test.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		Activity activity = Robolectric.setupActivity(screen);
		for (int id : inputIds) {
			// The message names the screen and the input id that was found enabled.
			assertFalse(screen.getSimpleName() + " input " + id, activity.findViewById(id).isEnabled());
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(screen.getSimpleName() + " shows its own dialog", before, dialog);
		assertTrue(dialog.isShowing());
		// The trailing space is part of the title the screen sets, so the match is exact.
		assertEquals("Do You want to purchase this premium version ", shadowOf(dialog).getTitle().toString());
		return activity;
	}

	@Test
	public void calculatorsOpenLockedWithThePurchaseDialog() {
		opensLocked(DrillingActivity.class, R.id.etFeed, R.id.etDepth, R.id.etNoOfHoles);
		opensLocked(HelicaleActivity.class, R.id.etFeed, R.id.etHoleDepth, R.id.etDepthCut, R.id.etToolDia,
				R.id.etHoleDia, R.id.etNoOfHoles);
		opensLocked(FaceAndSlotActivity.class, R.id.etFeed, R.id.etDepth, R.id.etDepthCut, R.id.etXtra, R.id.etYtra);
		opensLocked(TappingActivity.class, R.id.etFeed, R.id.etDepth, R.id.etNoOfHoles);
		opensLocked(RPMFeedActivity.class, R.id.etvc, R.id.etDiameter, R.id.etFeedMMPR, R.id.etFlut);
		opensLocked(PCDActivity.class, R.id.etNoOfHoles, R.id.etBoltCircle, R.id.etXCenter, R.id.etYCenter,
				R.id.etAngleIncrement);
		opensLocked(PitchActivity.class, R.id.etNoOfHoles, R.id.etBoltCircle, R.id.etXCenter, R.id.etYCenter,
				R.id.etAngleIncrement);
	}

	/** Presses a button of the purchase dialog that the screen shows. */
	private static Activity press(Activity screen, int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Idling runs whatever the click posted to the main looper before the caller looks for
		// Intents or toasts.
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	@Test
	public void purchaseOpensTheMarketWhenConnectedAndNothingWhenNot() {
		// No input ids are passed, so only the dialog is checked for this screen.
		Activity tapping = press(opensLocked(TappingActivity.class), AlertDialog.BUTTON_POSITIVE);
		Intent market = shadowOf(tapping).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=com.allatia.hmcvmcpro", market.getDataString());

		// Disconnecting here leaves every network down for the rest of the test, so the drilling
		// screen's positive button is expected to start nothing.
		AsyncHttpTest.disconnect(tapping);
		Activity drilling = press(opensLocked(DrillingActivity.class), AlertDialog.BUTTON_POSITIVE);
		assertNull(shadowOf(drilling).getNextStartedActivity());
	}

	@Test
	public void sorryCancelShowsItsToast() {
		press(opensLocked(RPMFeedActivity.class), AlertDialog.BUTTON_NEGATIVE);
		assertEquals("You can purchase later for premium fetures", ShadowToast.getTextOfLatestToast());
	}
}
