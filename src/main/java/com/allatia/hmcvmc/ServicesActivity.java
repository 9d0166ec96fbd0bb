package com.allatia.hmcvmc;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

/**
 * Shows the services offered, as plain text from the services_text string.
 */
public class ServicesActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Nothing is set in code; tvServices gets services_text from the layout.
		setContentView(R.layout.activity_services);
	}
}
