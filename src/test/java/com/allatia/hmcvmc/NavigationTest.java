/*
 * Checks how screens lead to one another. clickOpens clicks a view and reads the Intent
 * Robolectric recorded, so each assertion names the class a tap starts. Other tests read rows of
 * the code tables, inflate each screen's options menu and select its settings item. The rest check
 * the services text, the directions Intent and that an inquiry with a blank message never starts a
 * request.
 */
package com.allatia.hmcvmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The screens as the app joins them: each image opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/** Clicks the view and names the screen that the click started. */
	static String clickOpens(Activity from, int viewId) {
		from.findViewById(viewId).performClick();
		Intent next = shadowOf(from).getNextStartedActivity();
		// Returns null when the click started nothing, so assertEquals reports the mismatch
		// instead of throwing.
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void homeImagesOpenTheirScreens() {
		// setupActivity runs create, start and resume, so the click listeners set during creation
		// are in place.
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		assertEquals(InquiryActivity.class.getName(), clickOpens(main, R.id.imgInquriy));
		assertEquals(ServicesActivity.class.getName(), clickOpens(main, R.id.imgService));
		assertEquals(Circle.class.getName(), clickOpens(main, R.id.imgPCD));
		assertEquals(CuttingActivity.class.getName(), clickOpens(main, R.id.imgCutting));
		assertEquals(RPMFeedActivity.class.getName(), clickOpens(main, R.id.imgRMPF));
		assertEquals(Mcode.class.getName(), clickOpens(main, R.id.imgcode));
	}

	@Test
	public void reachUsShowsToastAndStartsMapsDirections() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.imgReachUs).performClick();
		// The toast and the Intent both come from the single click above.
		assertEquals("Please Wait... Redirecting", ShadowToast.getTextOfLatestToast());
		Intent maps = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, maps.getAction());
		assertEquals("http://maps.google.com/maps?f=d&daddr=12.3456789, 45.6789012", maps.getDataString());
		// The Intent names the Maps package as its component instead of leaving the choice of
		// viewer to the system.
		assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
	}

	@Test
	public void menuScreensOpenTheirCalculators() {
		Circle circle = Robolectric.setupActivity(Circle.class);
		assertEquals(PitchActivity.class.getName(), clickOpens(circle, R.id.imgpitchcircle));
		assertEquals(PCDActivity.class.getName(), clickOpens(circle, R.id.imgfullcircle));

		CuttingActivity cutting = Robolectric.setupActivity(CuttingActivity.class);
		assertEquals(DrillingActivity.class.getName(), clickOpens(cutting, R.id.imgDrill));
		assertEquals(HelicaleActivity.class.getName(), clickOpens(cutting, R.id.imgHelical));
		assertEquals(FaceAndSlotActivity.class.getName(), clickOpens(cutting, R.id.imgFace));
		assertEquals(TappingActivity.class.getName(), clickOpens(cutting, R.id.imgTap));

		Mcode mcode = Robolectric.setupActivity(Mcode.class);
		assertEquals(FanucActivity.class.getName(), clickOpens(mcode, R.id.imgFanuc));
		assertEquals(SIEMENS.class.getName(), clickOpens(mcode, R.id.imgSIEMENS));
	}

	/** The two lines shown in row i of a code table. */
	private static String row(ListActivity table, int i) {
		// Each call inflates a new row view for position i; the result joins the row's two texts
		// with a bar.
		View v = table.getListAdapter().getView(i, null, table.getListView());
		return ((TextView) v.findViewById(R.id.line_a)).getText() + "|"
				+ ((TextView) v.findViewById(R.id.line_b)).getText();
	}

	@Test
	public void codeTablesListTheirRows() {
		FanucActivity fanuc = Robolectric.setupActivity(FanucActivity.class);
		ListAdapter rows = fanuc.getListAdapter();
		// Fanuc has 46 rows and Siemens 41. Index 4 holds the G00 row in both. The last indexes
		// checked, 45 and 39, are the last Fanuc row and the next-to-last Siemens row.
		assertEquals(46, rows.getCount());
		assertEquals("G00|POSITIONING", row(fanuc, 4));
		assertEquals("INTER POLETION USE|(XYZ) (XI) (YJ) (ZK)", row(fanuc, 45));

		SIEMENS siemens = Robolectric.setupActivity(SIEMENS.class);
		assertEquals(41, siemens.getListAdapter().getCount());
		assertEquals("G00|LINEAR INTERPOLATION AT RAPID TRAVERSE", row(siemens, 4));
		assertEquals("M30|PROGRAM END", row(siemens, 39));
	}

	/** The action_settings item of the options menu that the screen inflates. */
	private static MenuItem settingsItem(Activity activity) {
		// RoboMenu gives onCreateOptionsMenu a menu to inflate into without a real window or
		// action bar.
		RoboMenu menu = new RoboMenu(activity);
		// True means the screen asks for its menu to be shown.
		assertTrue(activity.onCreateOptionsMenu(menu));
		return menu.findItem(R.id.action_settings);
	}

	@Test
	public void screensOfferTheSettingsMenuItem() {
		Class<?>[] screens = { MainActivity.class, CuttingActivity.class, Mcode.class, RPMFeedActivity.class,
				DrillingActivity.class, HelicaleActivity.class, FaceAndSlotActivity.class, TappingActivity.class,
				PCDActivity.class, PitchActivity.class };
		for (Class<?> screen : screens) {
			Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
			MenuItem settings = settingsItem(activity);
			assertEquals(screen.getSimpleName(), "Settings", settings.getTitle().toString());
			// Each screen must report the settings item as handled; the simple name in the message
			// tells which one failed.
			assertTrue(screen.getSimpleName(), activity.onOptionsItemSelected(settings));
		}
		// The two list screens are started with a four-hole BasicAmount extra under the key basic,
		// as the circle screens start them.
		Intent withHoles = new Intent().putExtra("basic", new BasicAmount(4, 50, 0, 0, 0));
		for (Class<? extends Activity> list : List.of(CordinateAcitvity.class, CordinateActivitySecond.class)) {
			Activity activity = Robolectric.buildActivity(list, withHoles).setup().get();
			assertTrue(activity.onOptionsItemSelected(settingsItem(activity)));
		}
	}

	@Test
	public void servicesShowsItsText() {
		ServicesActivity services = Robolectric.setupActivity(ServicesActivity.class);
		TextView text = services.findViewById(R.id.tvServices);
		assertEquals(services.getString(R.string.services_text), text.getText().toString());
	}

	@Test
	public void inquiryWithEmptyMessageSendsNothing() {
		InquiryActivity inquiry = Robolectric.setupActivity(InquiryActivity.class);
		inquiry.etName.setText("Ravi");
		// Only spaces: trimmed, the message is empty, so onClick returns before any request is
		// built.
		inquiry.etMessage.setText("   ");
		inquiry.btnSend.performClick();
		assertEquals("Please enter your message", ShadowToast.getTextOfLatestToast());
		// AsyncHttp shows its loading dialog as soon as it starts a request.
		assertNull(ShadowDialog.getLatestDialog());
	}
}
