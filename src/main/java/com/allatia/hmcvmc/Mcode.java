/*
 * Menu screen with two image tiles, each opening the code screen of one control system. onCreate
 * binds both images to this activity, and onClick chooses the activity to start from the tapped
 * view's id.
 */
package com.allatia.hmcvmc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

public class Mcode extends ActionBarActivity implements View.OnClickListener{

	public ImageView imgFanuc,imgRPMFEED,imgSIEMENS;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mcode);
		imgFanuc = (ImageView) findViewById(R.id.imgFanuc);
		imgSIEMENS = (ImageView) findViewById(R.id.imgSIEMENS);
		imgFanuc.setOnClickListener(this);
		imgSIEMENS.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_mcode, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	@Override
	public void onClick(View v) {

		// Only the two wired ids start a screen; any other id is ignored.
		switch (v.getId()) {
		case R.id.imgFanuc:
			Intent i = new Intent(Mcode.this,FanucActivity.class);
			startActivity(i);
			break;
		case R.id.imgSIEMENS:
			Intent i2 = new Intent(Mcode.this,SIEMENS.class);
			startActivity(i2);
			break;
		default:
			break;
		}
	}
}
