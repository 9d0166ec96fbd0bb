/*
 * Drives the bolt-circle screens end to end. angleThenCoordinates types a first-hole angle, clicks
 * tvCordinate and opens the list screen from the Intent that click starts. coordinatesOf instead
 * opens a list directly from a BasicAmount. rows reads each list row back as hole, angle, x and y
 * joined by spaces, so tests compare whole rows as strings. The expected rows place holes at
 * increasing angles around the centre at half the bolt-circle diameter, with three-decimal
 * coordinates, angles wrapped past 360 and at most forty rows.
 */
package com.allatia.hmcvmc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Bolt-circle coordinates: from the circle screens to the listed holes. */
@RunWith(RobolectricTestRunner.class)
public class CoordinatesTest {

	/** The hole, angle, x and y shown in each row of a coordinate list. */
	private static String[] rows(Activity list) {
		ListView view = list.findViewById(R.id.listCordinate);
		ListAdapter adapter = view.getAdapter();
		// getView with a null convertView inflates a fresh row for every position, so rows beyond
		// the visible ones are read too.
		String[] rows = new String[adapter.getCount()];
		for (int i = 0; i < rows.length; i++) {
			View row = adapter.getView(i, null, view);
			rows[i] = text(row, R.id.tvHole) + " " + text(row, R.id.tvAngle) + " " + text(row, R.id.tvXCordinate)
					+ " " + text(row, R.id.tvYCordinate);
		}
		return rows;
	}

	private static CharSequence text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText();
	}

	/** Types the first hole angle, taps tvCordinate, and opens the list that the tap asks for. */
	private static String[] angleThenCoordinates(Class<? extends Activity> screen,
			Class<? extends Activity> list, String angle, double expected) {
		Activity circle = Robolectric.setupActivity(screen);
		TextView firstHoleAngle = circle.findViewById(R.id.etFirstHoleAngle);
		// Checks that this input stays enabled while PurchaseCheckTest finds the other circle
		// inputs locked.
		assertTrue("the first-hole angle stays open behind the purchase check", firstHoleAngle.isEnabled());
		firstHoleAngle.setText(angle);
		circle.findViewById(R.id.tvCordinate).performClick();

		// Robolectric hands back and removes the recorded Intent; if the click started nothing,
		// the next line throws NullPointerException.
		Intent next = shadowOf(circle).getNextStartedActivity();
		assertEquals(list.getName(), next.getComponent().getClassName());
		// BasicAmount travels as a Serializable extra under the key basic, the same key
		// coordinatesOf uses.
		BasicAmount basic = (BasicAmount) next.getSerializableExtra("basic");
		assertEquals(expected, basic.getFirstHoleAngle(), 0);
		// The list is built from the very Intent the click produced, so it shows exactly what the
		// circle screen sent.
		return rows(Robolectric.buildActivity(list, next).setup().get());
	}

	@Test
	public void circleScreensOpenTheirCoordinatesWithOneHoleAtTheAngle() {
		String[] full = angleThenCoordinates(PCDActivity.class, CordinateAcitvity.class, "30", 30.0);
		assertEquals(1, full.length);
		// With the other inputs left as the screen opens them, one hole at the typed angle is
		// expected, listed at the origin.
		assertEquals("1 30.0 0.0 0.0", full[0]);

		String[] pitch = angleThenCoordinates(PitchActivity.class, CordinateActivitySecond.class, "30", 30.0);
		assertEquals(1, pitch.length);
		assertEquals("1 30.0 0.0 0.0", pitch[0]);
	}

	/** Types text into a field a character at a time, through the field's filters. */
	private static String typed(TextView field, String keys) {
		for (char key : keys.toCharArray()) {
			// Appending one char at a time passes each key through the filters along with the text
			// typed so far.
			field.getEditableText().append(key);
		}
		return field.getText().toString();
	}

	@Test
	public void typedValuesKeepThreeDigitsEachSideAndALonePointReadsAsZero() {
		PCDActivity pcd = Robolectric.setupActivity(PCDActivity.class);
		// From 1504.2591 the fourth integer digit and the fourth decimal are refused, leaving
		// 150.259.
		assertEquals("150.259", typed(pcd.etFirstHoleAngle, "1504.2591"));
		// Text set whole, as the hole count sets the angle increment, stays as it is.
		pcd.etFirstHoleAngle.setText("51.42857142857143");
		assertEquals("51.42857142857143", pcd.etFirstHoleAngle.getText().toString());

		// A lone point is expected to reach the list as angle 0.0 rather than fail as a number.
		angleThenCoordinates(PCDActivity.class, CordinateAcitvity.class, ".", 0.0);
		angleThenCoordinates(PitchActivity.class, CordinateActivitySecond.class, ".", 0.0);
	}

	private static String[] coordinatesOf(Class<? extends Activity> list, BasicAmount basic) {
		Intent intent = new Intent().putExtra("basic", basic);
		return rows(Robolectric.buildActivity(list, intent).setup().get());
	}

	@Test
	public void coordinatesKeepTheirFractionsUnderACommaLocale() {
		Locale before = Locale.getDefault();
		Locale.setDefault(Locale.GERMANY);
		try {
			// Row index 1 is the second hole, whose y has a fraction: 20 + 50 × sin 60° = 63.301.
			assertEquals("2 60.0 35.0 63.301", coordinatesOf(CordinateAcitvity.class, new BasicAmount(6, 100, 10, 20, 0))[1]);
			assertEquals("2 60.0 35.0 63.301", coordinatesOf(CordinateActivitySecond.class, new BasicAmount(6, 100, 10, 20, 0))[1]);
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void sixHolesAboutAnOffCentre() {
		String[] rows = coordinatesOf(CordinateAcitvity.class, new BasicAmount(6, 100, 10, 20, 0));
		assertEquals(6, rows.length);
		// Hole 1 at 0° lies at x = 10 + 50 = 60, y = 20; hole 2 at 60° lies at 10 + 50 × cos 60° =
		// 35, 20 + 43.301 = 63.301; holes 4 to 6 mirror holes 1 to 3 about the centre.
		assertEquals("1 0.0 60.0 20.0", rows[0]);
		assertEquals("2 60.0 35.0 63.301", rows[1]);
		assertEquals("3 120.0 -15.0 63.301", rows[2]);
		assertEquals("4 180.0 -40.0 20.0", rows[3]);
		assertEquals("5 240.0 -15.0 -23.301", rows[4]);
		assertEquals("6 300.0 35.0 -23.301", rows[5]);
	}

	@Test
	public void anIncrementPastThreeSixtyWraps() {
		BasicAmount basic = new BasicAmount(3, 100, 0, 0, 300);
		// From 300 an increment of 100 gives 400, listed as 40 and then 140, so angles past 360
		// come back down by 360; hole 1 lies at 50 × cos 300° = 25, 50 × sin 300° = -43.301.
		basic.setAngleIncrement(100);
		String[] rows = coordinatesOf(CordinateAcitvity.class, basic);
		assertEquals("1 300.0 25.0 -43.301", rows[0]);
		assertEquals("2 40.0 38.302 32.139", rows[1]);
		assertEquals("3 140.0 -38.302 32.139", rows[2]);
	}

	@Test
	public void moreThanFortyHolesGiveFortyRows() {
		String[] rows = coordinatesOf(CordinateAcitvity.class, new BasicAmount(50, 100, 0, 0, 0));
		// Fifty holes are still spaced 360 / 50 = 7.2 degrees apart, but the list stops after
		// forty rows.
		assertEquals(40, rows.length);
		// The fortieth hole, at 39 x 7.2 = 280.8 degrees (angles are shown unrounded).
		assertTrue(rows[39], rows[39].startsWith("40 280.") && rows[39].endsWith(" 9.369 -49.114"));
	}
}
