package com.allatia.hmcvmc;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Holds the tapping inputs and the cutting time derived from them.
 */
public class TappingBean implements Serializable {

	double feed = 0, depth = 0, noOfHall = 0, cuttingTime = 0;

	public TappingBean(double feed, double depth, double noOfHall,
			double cuttingTime) {
		super();
		this.feed = feed;
		this.depth = depth;
		this.noOfHall = noOfHall;
		this.cuttingTime = cuttingTime;
	}

	public TappingBean() {
	
	}

	/**
	 * Keeps up to six decimals. If the formatted text can't be parsed back, the exception is
	 * printed and 0.0 is returned.
	 */
	public double roundSixDecimals(double d) {
		double rV = 0.0;

		DecimalFormat sixDForm = new DecimalFormat("#.######", DecimalFormatSymbols.getInstance(Locale.US));
		try {
			rV = Double.valueOf(sixDForm.format(d));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return rV;
	}

	/**
	 * Cutting time is depth * 2 * holes / feed. For example, depth 20, 5 holes and feed 100 give
	 * 20 * 2 * 5 / 100 = 2.0. A zero feed gives infinity or NaN, whose formatted text
	 * Double.valueOf can't parse, so the result becomes 0.
	 */
	public void changValues() {

		cuttingTime = roundSixDecimals((depth * 2 * noOfHall / feed));

	}

	/**
	 * @return the feed
	 */
	public double getFeed() {
		return feed;
	}

	/**
	 * @param feed
	 *            the feed to set
	 */
	public void setFeed(double feed) {
		this.feed = feed;
	}

	/**
	 * @return the depth
	 */
	public double getDepth() {
		return depth;
	}

	/**
	 * @param depth
	 *            the depth to set
	 */
	public void setDepth(double depth) {
		this.depth = depth;
	}

	/**
	 * @return the noOfHall
	 */
	public double getNoOfHall() {
		return noOfHall;
	}

	/**
	 * @param noOfHall
	 *            the noOfHall to set
	 */
	public void setNoOfHall(double noOfHall) {
		this.noOfHall = noOfHall;
	}

	/**
	 * @return the cuttingTime
	 */
	public double getCuttingTime() {
		return cuttingTime;
	}

	/**
	 * @param cuttingTime
	 *            the cuttingTime to set
	 */
	public void setCuttingTime(double cuttingTime) {
		this.cuttingTime = cuttingTime;
	}

}
