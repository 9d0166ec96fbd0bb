/*
 * Holds tool and hole diameters, feed, hole count, hole depth and depth of cut, and derives
 * cuttingTime from them in calculateValue. The setters only store values, so cuttingTime stays at
 * its last value until calculateValue is called again.
 */
package com.allatia.hmcvmc;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HellicalBean implements Serializable {
	public double toolDia, hallDia, feed, noOfHole, holeDepth,depthofCut;
	double cuttingTime;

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

	public HellicalBean() {
		this.toolDia = 0;
		this.hallDia = 0;
		this.feed = 0;
		this.noOfHole = 0;
		this.holeDepth = 0;
		this.depthofCut = 0;
		this.cuttingTime = 0;
	}

	/**
	 * The arguments follow the field order, with cuttingTime last. The next calculateValue
	 * overwrites the cuttingTime passed here.
	 */
	public HellicalBean(double toolDia, double hallDia, double feed,double noOfHole, double holeDepth, double depthofCut,double cuttingTime) {
		super();
		this.toolDia = toolDia;
		this.hallDia = hallDia;
		this.feed = feed;		
		this.noOfHole=noOfHole;		
		this.holeDepth=holeDepth;
		this.depthofCut=depthofCut;
		
		this.cuttingTime = cuttingTime;
	}
	
	
	public void calculateValue(){
		 
		 // The product (hallDia - toolDia) * 3.1428 * (holeDepth / depthofCut) is rounded to six
		 // decimals before it is divided by feed and multiplied by noOfHole, then it is rounded
		 // again. Example: hallDia 20, toolDia 10, holeDepth 10, depthofCut 1, feed 500 and 2
		 // holes give 314.28 / 500 = 0.62856, and 0.62856 * 2 = 1.25712. A toolDia larger than
		 // hallDia gives a negative time.
		 cuttingTime =  roundSixDecimals((roundSixDecimals((hallDia - toolDia) * 3.1428 * (holeDepth / depthofCut)) / feed )*noOfHole);
	}

	public double getCuttingTime() {
		return cuttingTime;
	}

	public void setCuttingTime(double cuttingTime) {
		this.cuttingTime = cuttingTime;
	}

	public double getToolDia() {
		return toolDia;
	}

	public void setToolDia(double toolDia) {
		this.toolDia = toolDia;
	}

	public double getHallDia() {
		return hallDia;
	}

	public void setHallDia(double hallDia) {
		this.hallDia = hallDia;
	}

	public double getFeed() {
		return feed;
	}

	public void setFeed(double feed) {
		this.feed = feed;
	}

	public double getNoOfHole() {
		return noOfHole;
	}

	public void setNoOfHole(double noOfHole) {
		this.noOfHole = noOfHole;
	}

	public double getHoleDepth() {
		return holeDepth;
	}

	public void setHoleDepth(double holeDepth) {
		this.holeDepth = holeDepth;
	}

	public double getDepthofCut() {
		return depthofCut;
	}

	public void setDepthofCut(double depthofCut) {
		this.depthofCut = depthofCut;
	}

}
