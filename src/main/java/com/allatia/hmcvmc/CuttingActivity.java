/*
 * Menu screen of four images, each opening another screen. onCreate binds the images and gives
 * each its own click listener that starts one activity: imgDrill opens DrillingActivity,
 * imgHelical opens HelicaleActivity, imgFace opens FaceAndSlotActivity and imgTap opens
 * TappingActivity. The action bar menu is inflated from menu_cutting.
 */
package com.allatia.hmcvmc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class CuttingActivity extends ActionBarActivity {
    public ImageView imgDrill;
    public ImageView imgHelical;
    public ImageView imgFace;
    public ImageView imgTap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cutting);
        // The lookups must follow setContentView, or findViewById returns null and setting the
        // listeners below throws.
        imgDrill = (ImageView) findViewById(R.id.imgDrill);
        imgHelical = (ImageView) findViewById(R.id.imgHelical);
        imgFace = (ImageView) findViewById(R.id.imgFace);
        imgTap = (ImageView) findViewById(R.id.imgTap);
        imgDrill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses CuttingActivity.this because plain this inside the anonymous class is the
                // listener, which is not a Context.
                Intent intent = new Intent(CuttingActivity.this, DrillingActivity.class);
                startActivity(intent);
            }
        });
        imgHelical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CuttingActivity.this, HelicaleActivity.class);
                startActivity(intent);
            }
        });
        imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CuttingActivity.this, FaceAndSlotActivity.class);
                startActivity(intent);
            }
        });
        imgTap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CuttingActivity.this, TappingActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_cutting, menu);
        // Returning true makes the inflated menu show.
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
            // The settings item is consumed here with no action of its own; every other item goes
            // to the superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
