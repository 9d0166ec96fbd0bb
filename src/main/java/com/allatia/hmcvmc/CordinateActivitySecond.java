/*
 * Builds the same hole coordinate table as CordinateAcitvity, step for step. It reads a
 * BasicAmount from the "basic" extra, walks the angles, converts each to x and y around the
 * centre, rounds them to three decimals and shows the rows through a CordinateAdapter.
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

public class CordinateActivitySecond extends ActionBarActivity {
    public ListView lst;
    public CordinateAdapter cdAdapter;
    public BasicAmount objBasic = new BasicAmount();
    public ArrayList<Cordinates> cordinates = new ArrayList<Cordinates>();
    public Cordinates cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cordinate);
        // Expects a BasicAmount under "basic"; any other Serializable type makes this cast throw,
        // and no extra at all leaves objBasic null for calculate.
        objBasic = (BasicAmount) getIntent()
                .getSerializableExtra("basic");
        lst = (ListView) findViewById(R.id.listCordinate);
        calculate();
    }

    public void calculate() {
        // Rows are min(noOfHole, 40): 12 holes give n = 11 and 12 rows, and 45 holes give n = 39
        // and 40 rows.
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
                // Brings the angle back under a full turn: a previous 330 plus a step of 45 is
                // 375, above 360, so this row gets 15.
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
                // Within range the new angle is the previous one plus the step, e.g. 0, 60, 120
                // for a step of 60.
                cd.setAngle(cordinates.get(i - 1).getAngle()
                        + objBasic.getAngleIncrement());
                cd.setX_ordinate(roundThreeDecimals(getX(cd)));
                cd.setY_ordinate(roundThreeDecimals(getY(cd)));
                cordinates.add(cd);
            }
        }
        // Built only once the loop has finished, from the complete list.
        cdAdapter = new CordinateAdapter(this, cordinates);
        lst.setAdapter(cdAdapter);
    }

    public double getX(Cordinates cd) {
        double v = 0;
        try {
            double angle = (Math.PI * cd.getAngle()) / 180;
            // x is the radius times the cosine of the angle in radians, shifted by the x centre:
            // diameter 80, angle 0 and x centre 10 give 40 + 10 = 50.
            v = objBasic.getBoldCircleDiameter() / 2
                    * Math.cos(angle) + objBasic.getX_center();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    public double getY(Cordinates cd) {
        double v = 0;
        try {
            double angle = (Math.PI * cd.getAngle()) / 180;
            // y uses the sine and the y centre: diameter 80, angle 90 and y centre 5 give 40 + 5 =
            // 45, and at angle 0 it is just 5.
            v = objBasic.getBoldCircleDiameter() / 2
                    * Math.sin(angle) + objBasic.getY_center();


        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Keeps three decimals with a "." separator in any locale, like the copy in CordinateAcitvity.
     */
    public double roundThreeDecimals(double d) {
        DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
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
