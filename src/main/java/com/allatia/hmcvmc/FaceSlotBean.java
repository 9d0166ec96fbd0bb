/*
 * Holds the x and y travel, depth, depth of cut and feed, and derives cuttingTime from them when
 * changeValue is called. The setters only store values and never recompute.
 */
package com.allatia.hmcvmc;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FaceSlotBean implements Serializable{
	double feed,xtra,ytra,depthCut,depth,cuttingTime;
	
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
	
	public FaceSlotBean() {
		this.feed=0;
		this.xtra=0;
		this.ytra=0;
		this.depthCut=0;
		this.depth=0;
		this.cuttingTime=0;	
		
	}

	/**
	 * The parameters take depth before depthCut, the reverse of the field order.
	 */
	public FaceSlotBean(double feed, double xtra, double ytra, double depth,
			double depthCut, double cuttingTime) {
		super();
		this.feed = feed;
		this.xtra = xtra;
		this.ytra = ytra;
		this.depth = depth;
		this.depthCut = depthCut;
		this.cuttingTime = cuttingTime;
	}
	
	
	public void changeValue()
	{
         // depth / depthCut multiplies the summed xtra and ytra before dividing by feed. Example:
         // xtra 100, ytra 50, depth 6, depthCut 2 and feed 300 give 150 * 3 / 300 = 1.5. A zero
         // depthCut or feed gives a non-finite value, and roundSixDecimals returns 0 if its
         // formatted text does not parse back.
         cuttingTime = roundSixDecimals(((xtra+ytra) * (depth/depthCut)) / feed);	
	}
	public double getFeed() {
		return feed;
	}
	public void setFeed(double feed) {
		this.feed = feed;
	}
	public double getXtra() {
		return xtra;
	}
	public void setXtra(double xtra) {
		this.xtra = xtra;
	}
	public double getYtra() {
		return ytra;
	}
	public void setYtra(double ytra) {
		this.ytra = ytra;
	}
	public double getDepth() {
		return depth;
	}
	public void setDepth(double depth) {
		this.depth = depth;
	}
	public double getDepthCut() {
		return depthCut;
	}
	public void setDepthCut(double depthCut) {
		this.depthCut = depthCut;
	}
	public double getCuttingTime() {
		return cuttingTime;
	}
	public void setCuttingTime(double cuttingTime) {
		this.cuttingTime = cuttingTime;
	}
}
