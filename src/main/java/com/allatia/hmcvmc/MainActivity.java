/*
 * Shows the home screen of image tiles, each opening another screen, and on start asks a web
 * service for a version value so the answer can be kept in private preferences. onCreate sends an
 * AsyncHttp GET with this activity as the listener and binds every tile to onClick.
 * onTaskCompleted, the listener callback, parses the JSON reply and writes a boolean named isFree
 * into the "versions" preferences. onClick picks the screen to open from the tapped view's id.
 */
package com.allatia.hmcvmc;

import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MainActivity extends ActionBarActivity implements View.OnClickListener, AsyncTaskCompleteListener {
 
	public ImageView imgInq, imgReachUs, imgPCD, imgServices, imgCuttingTime, imgRMPF, imgCode;
	SharedPreferences myShared;
	/**
	 * Endpoint fetched once on each onCreate; its query asks for the version action.
	 */
	public static String demoURL = "http://www.service.example/webservices/vmc/android_service.php?action=getVersion";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// The preferences file is opened before the request is sent, so myShared is already set
		// when onTaskCompleted writes to it.
		myShared = getSharedPreferences("versions", MODE_PRIVATE);
		 Map<String, String> params = new HashMap<String, String>();
		 	params.put("url", demoURL);
			// The address travels in the map under the key "url"; the request code 0 is not
			// checked by onTaskCompleted.
			new AsyncHttp(MainActivity.this,params, true,0,Constants.POST_TYPE.GET);
		imgInq = (ImageView) findViewById(R.id.imgInquriy);
		imgReachUs = (ImageView) findViewById(R.id.imgReachUs);
		imgPCD = (ImageView) findViewById(R.id.imgPCD);
		imgServices = (ImageView) findViewById(R.id.imgService);
		imgCuttingTime = (ImageView) findViewById(R.id.imgCutting);
		imgRMPF = (ImageView) findViewById(R.id.imgRMPF);
		imgCode = (ImageView) findViewById(R.id.imgcode);

		imgInq.setOnClickListener(this);
		imgReachUs.setOnClickListener(this);
		imgPCD.setOnClickListener(this);
		imgServices.setOnClickListener(this);
		imgCuttingTime.setOnClickListener(this);
		imgRMPF.setOnClickListener(this);
		imgCode.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		Intent i;
		// Each tile id starts its own screen; an id with no case does nothing.
		switch (v.getId()) {
		case R.id.imgInquriy:
			i = new Intent(MainActivity.this, InquiryActivity.class);
			startActivity(i);
			break;
		case R.id.imgPCD:
			i = new Intent(MainActivity.this, Circle.class);
			startActivity(i);
			break;
		case R.id.imgService:
			i = new Intent(MainActivity.this, ServicesActivity.class);
			startActivity(i);
			break;
		case R.id.imgCutting:
			i = new Intent(MainActivity.this, CuttingActivity.class);
			startActivity(i);
			break;
		
		case R.id.imgRMPF:
			i = new Intent(MainActivity.this, RPMFeedActivity.class);
			startActivity(i);

			break;
		case R.id.imgcode:
			i = new Intent(MainActivity.this, Mcode.class);
			startActivity(i);

			break;
		case R.id.imgReachUs:
			Toast.makeText(MainActivity.this, "Please Wait... Redirecting",Toast.LENGTH_SHORT).show();
			// Builds a directions URI with fixed coordinates. The explicit component below sends
			// it to that one maps app only; if that app is absent, startActivity throws
			// ActivityNotFoundException, which nothing here catches.
			i = new Intent(android.content.Intent.ACTION_VIEW,
					Uri.parse("http://maps.google.com/maps?f=d&daddr=12.3456789, 45.6789012"));
			i.setComponent(new ComponentName("com.google.android.apps.maps",
					"com.google.android.maps.MapsActivity"));
			startActivity(i);
			break;

		default:
			break;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		// The settings item is consumed by returning true but triggers nothing; any other item
		// goes to the superclass.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onTaskCompleted(String result, boolean response, int requestCode) {
		try {
			if(result.isEmpty()||result!=null){
				JSONObject jObj = new JSONObject(result);
				// Only a reply whose success is true changes the stored flag; otherwise the
				// earlier value stays. Example: version "FREE" stores true, and any other string,
				// such as "pro", stores false.
				if(jObj.getBoolean("success")){
					SharedPreferences.Editor et = myShared.edit();
					String str =	jObj.getString("version");
					boolean isFree = str.equalsIgnoreCase("free")?true:false;
					et.putBoolean("isFree", isFree);
					// commit writes the flag synchronously before returning.
					et.commit();
					}
			}
		} catch (Exception e) {
			// Malformed JSON or a missing key ends here; the error is printed and the stored
			// preference is left as it was.
			e.printStackTrace();
		}
	}

}
