/*
 * Lists the x and y position of each hole on a circle. onCreate reads a BasicAmount into objBasic.
 * calculate then steps the angle from the first hole by angleIncrement, turns each angle into
 * coordinates through getX and getY, rounds them with roundThreeDecimals and hands the list to a
 * CordinateAdapter. objBasic must be set before calculate runs, since every step reads it.
 */
package com.allatia.hmcvmc;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class CordinateAcitvity extends ActionBarActivity {
    public ListView lst;
    public CordinateAdapter cdAdapter;
    public BasicAmount objBasic = new BasicAmount();
    public ArrayList<Cordinates> cordinates = new ArrayList<Cordinates>();
    public Cordinates cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cordinate);
        // The extra must be a BasicAmount or the cast throws; a missing extra leaves objBasic
        // null, so calculate fails.
        objBasic = (BasicAmount) getIntent()
                .getSerializableExtra("basic");
        lst = (ListView) findViewById(R.id.listCordinate);
        calculate();
    }

    public void calculate() {
        // Caps the rows at 40: 6 holes give n = 5 and rows 1 to 6, 50 holes give n = 39 and 40
        // rows, and 0 holes give n = -1 and an empty list.
        int n = (objBasic.getNoOfHole() > 39 ? 39 : (objBasic
                .getNoOfHole() - 1));
        for (int i = 0; i <= n; i++) {
            if (i == 0) {
                cd = new Cordinates();
                cd.setHole(i + 1);
                cd.setAngle(objBasic.getFirstHoleAngle());
                cd.setX_ordinate(roundThreeDecimals(getX(cd)));
                cd.setY_ordinate(roundThreeDecimals(getY(cd)));
                cordinates.add(cd);
            } else if (cordinates.get(i - 1).getAngle()
                    + objBasic.getAngleIncrement() > 360) {
                // Wraps past a full turn by subtracting 360 once: a previous angle of 300 with a
                // step of 90 gives 30, while a sum of exactly 360 is kept as 360.
                cd = new Cordinates();
                cd.setHole(i + 1);
                cd.setAngle((cordinates.get(i - 1)
                        .getAngle() - 360)
                        + objBasic.getAngleIncrement());
                cd.setX_ordinate(roundThreeDecimals(getX(cd)));
                cd.setY_ordinate(roundThreeDecimals(getY(cd)));
                cordinates.add(cd);
            } else {
                cd = new Cordinates();
                cd.setHole(i + 1);
                // Each angle is the running sum of the steps from the first hole, not the first
                // angle plus index times step.
                cd.setAngle(cordinates.get(i - 1).getAngle()
                        + objBasic.getAngleIncrement());
                cd.setX_ordinate(roundThreeDecimals(getX(cd)));
                cd.setY_ordinate(roundThreeDecimals(getY(cd)));
                cordinates.add(cd);
            }
        }
        // The adapter is built only after the whole list exists, so the ListView gets every row at
        // once.
        cdAdapter = new CordinateAdapter(this, cordinates);
        lst.setAdapter(cdAdapter);
    }

    public double getX(Cordinates cd) {
        double v = 0;
        try {
            double angle = (Math.PI * cd.getAngle()) / 180;
            // Polar to Cartesian with half the diameter as radius: diameter 100, angle 60 and x
            // centre 0 give 50 * 0.5 + 0 = 25.
            v = objBasic.getBoldCircleDiameter() / 2
                    * Math.cos(angle) + objBasic.getX_center();

        } catch (Exception e) {
            // If anything throws, v stays 0 and that value is returned.
            e.printStackTrace();
        }
        return v;
    }

    public double getY(Cordinates cd) {
        double v = 0;
        try {
            double angle = (Math.PI * cd.getAngle()) / 180;
            // Same radius with sine: diameter 100, angle 60 and y centre 0 give 50 * 0.866...,
            // which rounds to 43.301.
            v = objBasic.getBoldCircleDiameter() / 2
                    * Math.sin(angle) + objBasic.getY_center();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * The "#.###" pattern keeps up to three decimals, so 1.23456 becomes 1.235.
     */
    public double roundThreeDecimals(double d) {
        DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        // US symbols give a "." separator in any locale, which Double.valueOf reads back.
        return Double.valueOf(threeDForm.format(d));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cordinate_acitvity, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
