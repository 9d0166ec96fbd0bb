/*
 * Menu screen with two images: tapping imgpitchcircle opens PitchActivity and tapping
 * imgfullcircle opens PCDActivity.
 */
package com.allatia.hmcvmc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ImageView;

public class Circle extends ActionBarActivity implements View.OnClickListener {
    public ImageView imgFull;
    public ImageView imgPitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle);
        imgPitch = (ImageView) findViewById(R.id.imgpitchcircle);
        imgFull = (ImageView) findViewById(R.id.imgfullcircle);
        // The activity itself is the click listener for both images, and onClick tells them apart
        // by view id.
        imgPitch.setOnClickListener(this);
        imgFull.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id matches no case and does nothing.
        switch (v.getId()) {
            case R.id.imgpitchcircle:
                Intent intent1 = new Intent(this, PitchActivity.class);
                startActivity(intent1);
                break;

            case R.id.imgfullcircle:
                Intent intent = new Intent(this, PCDActivity.class);
                startActivity(intent);
                break;
        }
    }
}
