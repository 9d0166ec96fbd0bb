/*
 * Computes a tapping cutting time from feed, depth and hole count typed into three fields, and
 * recomputes it on every edit. One shared TextWatcher listens to all three fields, pushes the
 * parsed values into tBean, lets the bean compute the time and shows the result rounded to three
 * decimals. When the stored free flag is not true, the fields are disabled and the upgrade dialog
 * is shown instead.
 */
package com.allatia.hmcvmc;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class TappingActivity extends ActionBarActivity {

	public TappingBean tBean = new TappingBean();
	
	public EditText etFeed, etDepth, etNoOFHole;
	public TextView tvCuttinTime;

	/**
	 * Shared by all three fields, so each callback checks every field rather than only the one
	 * that changed.
	 */
	TextWatcher tvWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// A leading "." is turned into "0."
			if (etFeed.getText().toString().startsWith(".")
					&& etFeed.length() > 0) {
				// setText fires this watcher again, but the new text starts with "0", so the
				// nested call leaves it alone; the cursor is placed at index 2, just after the
				// point.
				etFeed.setText("0.");
				etFeed.setSelection(2);
			}
			if (etDepth.getText().toString().startsWith(".")
					&& etDepth.length() > 0) {
				etDepth.setText("0.");
				etDepth.setSelection(2);
			}
			if (etNoOFHole.getText().toString().startsWith(".")
					&& etNoOFHole.length() > 0) {
				etNoOFHole.setText("0.");
				etNoOFHole.setSelection(2);
			}
			setValues();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Recomputes a second time after each edit; both calls read the same field text, so
			// they give the same result.
			setValues();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tapping);
		etFeed = (EditText) findViewById(R.id.etFeed);
		etDepth = (EditText) findViewById(R.id.etDepth);
		etNoOFHole = (EditText) findViewById(R.id.etNoOfHoles);

		tvCuttinTime = (TextView) findViewById(R.id.tvCutting);

		etFeed.addTextChangedListener(tvWatcher);
		etDepth.addTextChangedListener(tvWatcher);
		etNoOFHole.addTextChangedListener(tvWatcher);

		
		// checkFree returns false when the flag is absent, so a fresh install lands in this
		// branch.
		if(!Utils.checkFree(this))
		{
			etFeed.setEnabled(false);
			etDepth.setEnabled(false);
			etNoOFHole.setEnabled(false);
			Utils.goTOUpdate(this);
			
		}
		

	}

	/**
	 * With feed 2, depth 10 and 3 holes, the bean computes 10*2*3/2 = 30, which is shown as 30.0.
	 */
	public void setValues() {

		tBean.setFeed(getDoubleValue(etFeed));
		tBean.setDepth(getDoubleValue(etDepth));
		tBean.setNoOfHall(getDoubleValue(etNoOFHole));
		tBean.changValues();
		tvCuttinTime.setText("" + roundThreeDecimals(tBean.getCuttingTime()));

	}

	/**
	 * An empty field is read as 0.
	 */
	public double getDoubleValue(EditText et) {
		// An empty field is turned into "0" before parsing, so clearing a field counts as zero.
		return Double
				.parseDouble(!et.getText().toString().isEmpty()
						&& et.getText() != null
						&& et.getText().toString() != "" ? et.getText()
						.toString() : "0");
	}

	public double roundThreeDecimals(double d) {
		// US symbols keep the decimal separator a point, which Double.valueOf requires; for
		// example, 1.23456 becomes 1.235.
		DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));

		return Double.valueOf(threeDForm.format(d));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_tapping, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// The settings item is reported as handled but triggers no action.
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
