/*
 * Holds the drilling inputs (feed, hole depth, hole count) and derives a drill time and a pack
 * drill time from them. Callers set the three inputs and then call calculateValue, which
 * overwrites both results; the getters return the old results until it runs again.
 */
package com.allatia.hmcvmc;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DrillBean implements Serializable{
	double feed,depthHole,noOfHole,drillTime,packDrillTime;
	/**
	 * Keeps up to six decimals. If DecimalFormat output does not parse back, for
	 * example the infinity or NaN symbol from a zero feed, the exception is caught and 0 is
	 * returned.
	 */
	public double roundSixDecimals(double d) {

		DecimalFormat sixDForm = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
		double d1 = 0;
		try {
			d1 = Double.valueOf(sixDForm.format(d));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return d1;

	}
	public DrillBean() {
		this.feed=0;
		this.depthHole=0;
		this.noOfHole=0;
		this.packDrillTime=0;
		this.drillTime=0;
		
	}
	/**
	 * The parameters take packDrillTime before drillTime, which is not the order the fields are
	 * declared in.
	 */
	public DrillBean(double feed, double depthHole, double noOfHole,
			double packDrillTime, double drillTime) {
		super();
		this.feed = feed;
		this.depthHole = depthHole;
		this.noOfHole = noOfHole;
		this.packDrillTime = packDrillTime;
		this.drillTime = drillTime;
	}
	public void calculateValue()
	{		
			// Example: depth 20, feed 100 and 5 holes give (20 / 100) * 5 = 1.0.
			this.drillTime = roundSixDecimals(((this.depthHole / this.feed) * this.noOfHole));
			// Scales the already rounded drillTime, so the example above gives 1.0 * 1.9 = 1.9.
			this.packDrillTime=roundSixDecimals(this.drillTime*1.9);	
	}
	public double getFeed() {
		return feed;
	}
	public void setFeed(double feed) {
		this.feed = feed;
	}
	public double getDepthHole() {
		return depthHole;
	}
	public void setDepthHole(double depthHole) {
		this.depthHole = depthHole;
	}
	public double getNoOfHole() {
		return noOfHole;
	}
	public void setNoOfHole(double noOfHole) {
		this.noOfHole = noOfHole;
	}
	public double getPackDrillTime() {
		return packDrillTime;
	}
	public void setPackDrillTime(double packDrillTime) {
		this.packDrillTime = packDrillTime;
	}
	public double getDrillTime() {
		return drillTime;
	}
	public void setDrillTime(double drillTime) {
		this.drillTime = drillTime;
	}
}
