/*
 * One row of the coordinate table: hole number, angle in degrees, and the x and y position
 * computed for it. The coordinate activities fill it through the setters, and the four-argument
 * constructor sets every field at once.
 */
package com.allatia.hmcvmc;

public class Cordinates {
    int hole;
    double angle;
    double x_ordinate;
    double y_ordinate;

    public Cordinates() {
    }

    public Cordinates(int h, double a, double x, double y) {
        hole = h;
        angle = a;
        x_ordinate = x;
        y_ordinate = y;
    }

    public int getHole() {
        return hole;
    }

    public void setHole(int hole) {
        this.hole = hole;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public double getX_ordinate() {
        return x_ordinate;
    }

    public void setX_ordinate(double x_ordinate) {
        this.x_ordinate = x_ordinate;
    }

    public double getY_ordinate() {
        return y_ordinate;
    }

    public void setY_ordinate(double y_ordinate) {
        this.y_ordinate = y_ordinate;
    }
}
