/*
 * Checks the time and speed beans behind the calculator screens with fixed inputs. Each test then
 * sets one input to zero and expects zero results. fractionsUnderACommaLocale reruns those checks,
 * plus each screen's roundThreeDecimals, with the default locale set to Germany. It restores the
 * old locale in finally, so later tests in the same JVM are unaffected.
 */
package com.allatia.hmcvmc;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules behind the cutting-time and RPM screens: one worked example each, and a zero divisor. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorRulesTest {

	@Test
	public void drillingTimeAndPackDrillTime() {
		DrillBean drill = new DrillBean(100, 20, 5, 0, 0);
		drill.calculateValue();
		// Delta 0 means each getter must match the literal exactly, including whatever rounding
		// the bean applies.
		assertEquals(1.0, drill.getDrillTime(), 0);
		assertEquals(1.9, drill.getPackDrillTime(), 0);

		drill.setFeed(0);
		// The bean is recomputed after the setter; the getters are read only after calculateValue.
		drill.calculateValue();
		assertEquals(0, drill.getDrillTime(), 0);
		assertEquals(0, drill.getPackDrillTime(), 0);
	}

	@Test
	public void helicalTime() {
		HellicalBean helical = new HellicalBean(10, 20, 100, 2, 10, 2, 0);
		helical.calculateValue();
		assertEquals(3.1428, helical.getCuttingTime(), 0);

		helical.setDepthofCut(0);
		helical.calculateValue();
		assertEquals(0, helical.getCuttingTime(), 0);
	}

	@Test
	public void faceAndSlotTime() {
		FaceSlotBean face = new FaceSlotBean(500, 100, 50, 5, 1, 0);
		face.changeValue();
		assertEquals(1.5, face.getCuttingTime(), 0);

		face.setFeed(0);
		face.changeValue();
		assertEquals(0, face.getCuttingTime(), 0);
	}

	@Test
	public void tappingTime() {
		TappingBean tap = new TappingBean(100, 20, 5, 0);
		tap.changValues();
		assertEquals(2.0, tap.getCuttingTime(), 0);

		tap.setFeed(0);
		tap.changValues();
		assertEquals(0, tap.getCuttingTime(), 0);
	}

	@Test
	public void rpmAndFeedPerMinute() {
		RPMFBean rpm = new RPMFBean(100, 10, 0.05, 4, 0, 0);
		rpm.calculateValue();
		// 100 m/min on a 10 mm tool: 100000 / 3.14 / 10 = 3184.713 rpm; x 0.05 mm x 4 flutes = 636.943.
		assertEquals(3185, rpm.getRPM(), 0);
		assertEquals(637, rpm.getFeedMMPM(), 0);

		// With a zero diameter the feed must also be zero, since the feed is the rpm times the
		// feed per tooth times the flutes.
		rpm.setDiameter(0);
		rpm.calculateValue();
		assertEquals(0, rpm.getRPM(), 0);
		assertEquals(0, rpm.getFeedMMPM(), 0);
	}

	/** Where the decimal separator is a comma, fractions still come out, and no screen's rounding throws. */
	@Test
	public void fractionsUnderACommaLocale() {
		Locale before = Locale.getDefault();
		// Locale.GERMANY writes decimals with a comma, so 1.235 appears as 1,235 in formatted
		// text.
		Locale.setDefault(Locale.GERMANY);
		try {
			// The earlier tests are called directly, so their exact expected values are checked
			// again under this locale.
			drillingTimeAndPackDrillTime();
			helicalTime();
			faceAndSlotTime();
			rpmAndFeedPerMinute();
			TappingBean tap = new TappingBean(300, 20, 5, 0);
			tap.changValues();
			// Tripling the first argument from 100 to 300 cuts the time from 2.0 to a third,
			// 0.666667, a value whose fraction must survive the comma locale.
			assertEquals(0.666667, tap.getCuttingTime(), 0);

			assertEquals(1.235, Robolectric.buildActivity(DrillingActivity.class).get().roundThreeDecimals(1.23456), 0);
			assertEquals(1.235, Robolectric.buildActivity(HelicaleActivity.class).get().roundThreeDecimals(1.23456), 0);
			assertEquals(1.235, Robolectric.buildActivity(FaceAndSlotActivity.class).get().roundThreeDecimals(1.23456), 0);
			assertEquals(1.235, Robolectric.buildActivity(TappingActivity.class).get().roundThreeDecimals(1.23456), 0);
			assertEquals(1.235, Robolectric.buildActivity(RPMFeedActivity.class).get().roundThreeDecimals(1.23456), 0);
		} finally {
			Locale.setDefault(before);
		}
	}
}
