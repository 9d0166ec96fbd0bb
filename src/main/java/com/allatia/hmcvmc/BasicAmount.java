/*
 * Serializable holder for a circle of holes: hole count, circle diameter, centre point and
 * first-hole angle, plus a per-hole angle step derived from the count. It travels between
 * activities as the "basic" intent extra that the coordinate screens read.
 */
package com.allatia.hmcvmc;

import java.io.Serializable;

public class BasicAmount implements Serializable {
    int noOfHole;
    double boldCircleDiameter;
    double x_center;
    double y_center;
    double firstHoleAngle;
    double angleIncrement;

    public BasicAmount() {
        noOfHole=0;
        boldCircleDiameter=0;
        x_center=0;
        y_center=0;
        firstHoleAngle=0;
        angleIncrement=0;
    }

    public BasicAmount(int n, double b, double x, double y, double f) {
        noOfHole = n;
        boldCircleDiameter = b;
        x_center = x;
        y_center = y;
        firstHoleAngle = f;
        // Even spacing over a full turn: 6 holes give 360.0 / 6 = 60.0 degrees, and n of 0 gives
        // Infinity because this is double division.
        angleIncrement = 360.0 / n;
    }

    public int getNoOfHole() {
        return noOfHole;
    }

    public void setNoOfHole(int noOfHole) {

        // Recomputed on every count change, so a step set earlier through setAngleIncrement is
        // overwritten.
        this.angleIncrement = 360.0 / noOfHole;
        this.noOfHole = noOfHole;
    }

    public double getBoldCircleDiameter() {
        return boldCircleDiameter;
    }

    public void setBoldCircleDiameter(double boldCircleDiameter) {
        this.boldCircleDiameter = boldCircleDiameter;
    }

    public double getX_center() {
        return x_center;
    }

    public void setX_center(double x_center) {
        this.x_center = x_center;
    }

    public double getY_center() {
        return y_center;
    }

    public void setY_center(double y_center) {
        this.y_center = y_center;
    }

    public double getFirstHoleAngle() {
        return firstHoleAngle;
    }

    public void setFirstHoleAngle(double firstHoleAngle) {
        this.firstHoleAngle = firstHoleAngle;
    }

    public double getAngleIncrement() {
        return angleIncrement;
    }

    /**
     * Lets a caller override the even spacing until the next setNoOfHole call.
     */
    public void setAngleIncrement(double angleIncrement) {
        this.angleIncrement = angleIncrement;
    }
}
