/*
 * Recalculates speed and feed live while any of four inputs is typed. One watcher is shared by all
 * four fields. On each change it rewrites any field that starts with "." to "0.", then setValues
 * reads every field, treats blanks as 0, refills the RPMFBean, runs its calculation and shows the
 * two whole-number results. When Utils.checkFree returns false, the inputs are disabled and
 * Utils.goTOUpdate is called.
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

public class RPMFeedActivity extends ActionBarActivity {

	public EditText etVC, etDiameter, etFeedMMPR, etFlut;
	public TextView tvrpm, tvFeedMMPM;
	public RPMFBean rpmfBean = new RPMFBean();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_rpmfeed);

		etVC = (EditText) findViewById(R.id.etvc);
		etDiameter = (EditText) findViewById(R.id.etDiameter);
		etFeedMMPR = (EditText) findViewById(R.id.etFeedMMPR);
		etFlut = (EditText) findViewById(R.id.etFlut);

		tvrpm = (TextView) findViewById(R.id.tvRPM);
		tvFeedMMPM = (TextView) findViewById(R.id.tvMMPM);
		// tvWatcher is set by a field initializer, so it already exists when onCreate runs, even
		// though it is declared below.
		etVC.addTextChangedListener(tvWatcher);
		etDiameter.addTextChangedListener(tvWatcher);
		etFeedMMPR.addTextChangedListener(tvWatcher);
		etFlut.addTextChangedListener(tvWatcher);

		if (!Utils.checkFree(RPMFeedActivity.this)) {
			etVC.setEnabled(false);
			etDiameter.setEnabled(false);
			etFeedMMPR.setEnabled(false);
			etFlut.setEnabled(false);
			Utils.goTOUpdate(RPMFeedActivity.this);
		}
	}

	TextWatcher tvWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// Rewriting "." to "0." lets Double.parseDouble read the field in setValues; "0."
			// parses as 0.0. setText fires this watcher again, but the new text starts with "0",
			// so the nested call makes no further change. The cursor is put after the point so
			// typing continues in the decimals.
			if (etVC.getText().toString().startsWith(".") && etVC.length() > 0) {
				etVC.setText("0.");
				etVC.setSelection(2);
			}
			if (etDiameter.getText().toString().startsWith(".") && etDiameter.length() > 0) {
				etDiameter.setText("0.");
				etDiameter.setSelection(2);
			}
			if (etFeedMMPR.getText().toString().startsWith(".") && etFeedMMPR.length() > 0) {
				etFeedMMPR.setText("0.");
				etFeedMMPR.setSelection(2);
			}
			if (etFlut.getText().toString().startsWith(".") && etFlut.length() > 0) {
				etFlut.setText("0.");
				etFlut.setSelection(2);
			}
			// All four fields are read on every change, not only the one being edited.
			setValues();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

			// Recalculates again after the edit, so each keystroke runs setValues at least twice.
			setValues();

		}
	};

	public void setValues() {
		rpmfBean.setVC(getDoubleValue(etVC));
		rpmfBean.setDiameter(getDoubleValue(etDiameter));
		rpmfBean.setFeedMMPR(getDoubleValue(etFeedMMPR));
		rpmfBean.setFlut(getDoubleValue(etFlut));
		rpmfBean.calculateValue();
		// Both getters return whole numbers as double, so the text reads like "3185.0".
		tvrpm.setText("" + rpmfBean.getRPM());
		tvFeedMMPM.setText("" + rpmfBean.getFeedMMPM());
	}

	public double roundThreeDecimals(double d) {
		DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(threeDForm.format(d));
	}

	/**
	 * Blank text reads as 0. A zero diameter then gives a speed of 0 through the rounding step in
	 * calculateValue.
	 */
	public double getDoubleValue(EditText et) {
		return Double.parseDouble(et.getText().toString().isEmpty() || et.getText() == null
				|| et.getText().toString() == "" ? "0" : et.getText().toString());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_rpmfeed, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
