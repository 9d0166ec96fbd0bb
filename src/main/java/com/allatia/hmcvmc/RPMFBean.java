/*
 * Holds the inputs of a speed and feed calculation: cutting speed, diameter, feed per revolution
 * and flut. It computes speed and feed per minute from them. calculateValue must run after the
 * setters; it rounds both results to three decimals, then keeps whole-number copies. Those copies
 * are what getRPM and getFeedMMPM return. Being Serializable lets the bean be put in an intent or
 * bundle.
 */
package com.allatia.hmcvmc;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RPMFBean implements Serializable {

	double vc, diameter, feedmmpr, flut, rpm, feedmmpm;
	/**
	 * Whole-number copies are filled only by calculateValue and stay 0 until it runs.
	 */
	int temprpm, tempfeedmmpm;

	/**
	 * Stores the given values without computing anything; the rpm and mmpm passed here are
	 * overwritten by the next calculateValue.
	 */
	public RPMFBean(double vc, double dia, double mmpr, double flut, double rpm, double mmpm) {
		this.vc = vc;
		this.diameter = dia;
		this.feedmmpr = mmpr;
		this.flut = flut;
		this.rpm = rpm;
		this.feedmmpm = mmpm;

	}

	public RPMFBean() {
		this.vc = 0.0;
		this.diameter = 0.0;
		this.feedmmpr = 0.0;
		this.flut = 0.0;
		this.rpm = 0.0;
		this.feedmmpm = 0.0;
	}

	/**
	 * Formats to at most three decimals with US symbols, so a point, not a comma, separates the
	 * decimals and Double.valueOf can read the text back. Text that will not parse, as for an
	 * infinite value, leaves 0. Example: 3184.71337 becomes 3184.713.
	 */
	public double roundThreeDecimals(double d) {
		DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
		double result = 0;
		try {
			result = Double.valueOf(threeDForm.format(d));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}

	public void calculateValue() {
		// 3.14 is used as the circle constant. Example: vc 100 and diameter 10 give 100000 / 3.14
		// / 10 = 3184.713; feed 0.05 with flut 4 then gives 636.943. These are kept whole as 3185
		// and 637.
		this.rpm = roundThreeDecimals((vc * 1000) / 3.14 / diameter);
		this.feedmmpm = roundThreeDecimals(rpm * feedmmpr * flut);
		this.temprpm = (int) Math.round(rpm);
		this.tempfeedmmpm = (int) Math.round(feedmmpm);
	}

	public double getVC() {
		return vc;
	}

	public void setVC(double vc) {
		this.vc = vc;
	}

	public double getDiameter() {
		return diameter;
	}

	public void setDiameter(double dia) {
		this.diameter = dia;
	}

	public double getFeedMMPR() {
		return feedmmpr;
	}

	public void setFeedMMPR(double mmpr) {
		this.feedmmpr = mmpr;
	}

	public double getFlut() {
		return flut;
	}

	public void setFlut(double flut) {
		this.flut = flut;
	}

	/**
	 * Returns the rounded whole copy, not the field that setFeedMMPM writes.
	 */
	public double getFeedMMPM() {
		return tempfeedmmpm;
	}

	public void setFeedMMPM(double mmpm) {
		this.feedmmpm = mmpm;
	}

	/**
	 * Returns the rounded whole copy, not the field that setRPM writes.
	 */
	public double getRPM() {
		return temprpm;
	}

	public void setRPM(double rpm) {
		this.rpm = rpm;
	}
}
