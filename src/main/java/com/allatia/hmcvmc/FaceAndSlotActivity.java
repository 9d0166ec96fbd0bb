/*
 * Screen that turns five typed values into a face/slot cutting time and shows it rounded to three
 * decimals. One TextWatcher is attached to every input. On each edit it rewrites any field
 * starting with "." and calls setValues, which reads all fields into the shared FaceSlotBean, runs
 * changeValue and writes the result to tvCuttinTime. When Utils.checkFree returns false, all five
 * inputs are disabled and Utils.goTOUpdate is called.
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

public class FaceAndSlotActivity extends ActionBarActivity {
	public EditText etFeed, etDepth, etDepthCut, etXtra, etYtra;
	public TextView tvCuttinTime;
	public FaceSlotBean fBean = new FaceSlotBean();

	/**
	 * Shared by all five fields, so it is not told which one changed and checks every field on
	 * each callback. setValues runs from both onTextChanged and afterTextChanged, and each call
	 * recomputes from the full set of fields, so repeated calls give the same result.
	 */
	TextWatcher tvWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (etFeed.getText().toString().startsWith(".")
					&& (etFeed.length()) > 0) {
				etFeed.setText("0.");
				etFeed.setSelection(2);
			}

			if (etXtra.getText().toString().startsWith(".")
					&& (etXtra.length()) > 0) {
				etXtra.setText("0.");
				etXtra.setSelection(2);
			}
			if (etYtra.getText().toString().startsWith(".")
					&& (etYtra.length()) > 0) {
				etYtra.setText("0.");
				etYtra.setSelection(2);
			}
			if (etDepth.getText().toString().startsWith(".")
					&& (etDepth.length()) > 0) {
				etDepth.setText("0.");
				etDepth.setSelection(2);
			}
			if (etDepthCut.getText().toString().startsWith(".")
					&& (etDepthCut.length()) > 0) {
				etDepthCut.setText("0.");
				etDepthCut.setSelection(2);
			}
			setValues();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			setValues();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_face_and_slot);

		etFeed = (EditText) findViewById(R.id.etFeed);
		etDepth = (EditText) findViewById(R.id.etDepth);
		etDepthCut = (EditText) findViewById(R.id.etDepthCut);
		etXtra = (EditText) findViewById(R.id.etXtra);
		etYtra = (EditText) findViewById(R.id.etYtra);
		tvCuttinTime = (TextView) findViewById(R.id.tvCutting);

		etFeed.addTextChangedListener(tvWatcher);
		etDepth.addTextChangedListener(tvWatcher);
		etDepthCut.addTextChangedListener(tvWatcher);
		etXtra.addTextChangedListener(tvWatcher);
		etYtra.addTextChangedListener(tvWatcher);

		if (!Utils.checkFree(this)) {
			etFeed.setEnabled(false);
			etXtra.setEnabled(false);
			etYtra.setEnabled(false);
			etDepth.setEnabled(false);
			etDepthCut.setEnabled(false);			
			Utils.goTOUpdate(this);
		}
	}

	/**
	 * Blank fields read as 0, so the bean sees a feed or depth of cut of 0 until the user types
	 * one.
	 */
	public void setValues() {
		fBean.setFeed(getDoubleValue(etFeed));
		fBean.setDepth(getDoubleValue(etDepth));
		fBean.setXtra(getDoubleValue(etXtra));
		fBean.setYtra(getDoubleValue(etYtra));
		fBean.setDepth(getDoubleValue(etDepth));
		fBean.setDepthCut(getDoubleValue(etDepthCut));
		fBean.changeValue();
		// The bean already keeps six decimals and this trims to three for display: 1.2345678 is
		// stored as 1.234568 and shown as 1.235.
		tvCuttinTime.setText("" + roundThreeDecimals(fBean.getCuttingTime()));
	}
	
	/**
	 * Only blank text is mapped to "0"; text such as "-" is not blank, so it goes on to
	 * parseDouble.
	 */
	public double getDoubleValue(EditText et) {
		return Double.parseDouble((et.getText().toString().isEmpty() ||et.getText()==null || et.getText().toString()== "")?"0":et.getText().toString());
	}


	public double roundThreeDecimals(double d) {

		// Locale.US symbols make finite values format with a "." decimal point that Double.valueOf
		// can read back, whatever the device locale.
		DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(threeDForm.format(d));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_face_and_slot, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
