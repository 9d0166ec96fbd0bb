/*
 * Same shape as BasicAmount but a separate Serializable type, whose derived step spreads the holes
 * over a half turn instead of a full one. The two classes are not interchangeable when an intent
 * extra is cast to one of them.
 */
package com.allatia.hmcvmc;

import java.io.Serializable;

public class BasicAmountSecond implements Serializable {
    int noOfHole;
    double boldCircleDiameter;
    double x_center;
    double y_center;
    double firstHoleAngle;
    double angleIncrement;

    /**
     * Leaves every field 0; angleIncrement stays 0 until setNoOfHole or setAngleIncrement sets it.
     */
    public BasicAmountSecond() {
        noOfHole = 0;
        boldCircleDiameter = 0;
        x_center = 0;
        y_center = 0;
        firstHoleAngle = 0;
        angleIncrement = 0;
    }

    public BasicAmountSecond(int n, double b, double x, double y, double f) {
        noOfHole = n;
        boldCircleDiameter = b;
        x_center = x;
        y_center = y;
        firstHoleAngle = f;
        // Half-turn spacing: 6 holes give 180.0 / 6 = 30.0 degrees, and n of 0 gives Infinity.
        angleIncrement = 180.0 / n;
    }

    public int getNoOfHole() {
        return noOfHole;
    }

    public void setNoOfHole(int noOfHole) {
        // Kept in step with the count here too, so a value from setAngleIncrement does not survive
        // a later count change.
        this.angleIncrement = 180.0 / noOfHole;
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

    public void setAngleIncrement(double angleIncrement) {
        this.angleIncrement = angleIncrement;
    }
}
