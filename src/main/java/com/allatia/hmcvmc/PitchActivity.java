/*
 * Collects the same six values as the hole-circle screen and sends them in one BasicAmount to
 * CordinateActivitySecond. Nothing is computed while typing, so the angle increment must be
 * entered by hand. onCreate binds the fields and makes this activity the click listener of the
 * points view. onClick fills bm from the fields, replacing blanks with defaults, and starts the
 * next screen.
 */
package com.allatia.hmcvmc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PitchActivity extends ActionBarActivity implements View.OnClickListener {
	public EditText etNoOfHoles, etBoltCircle, etXCenter, etYCenter, etFirstHoleAngle, etAngleIncrement;
	public TextView tvPoints;

	public DecimalDigitsInputFilter dcFilter = new DecimalDigitsInputFilter(3, 3);
	public BasicAmount bm = new BasicAmount();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pitch);
		etNoOfHoles = (EditText) findViewById(R.id.etNoOfHoles);
		etBoltCircle = (EditText) findViewById(R.id.etBoltCircle);
		etXCenter = (EditText) findViewById(R.id.etXCenter);
		etYCenter = (EditText) findViewById(R.id.etYCenter);
		etFirstHoleAngle = (EditText) findViewById(R.id.etFirstHoleAngle);
		etAngleIncrement = (EditText) findViewById(R.id.etAngleIncrement);
		tvPoints = (TextView) findViewById(R.id.tvCordinate);
		// When Utils.checkFree returns false, the inputs are disabled and Utils.goTOUpdate is
		// called; the points view still responds.
		if (!Utils.checkFree(PitchActivity.this)) {
			etNoOfHoles.setEnabled(false);
			etBoltCircle.setEnabled(false);
			etXCenter.setEnabled(false);
			etYCenter.setEnabled(false);
			etAngleIncrement.setEnabled(false);
			Utils.goTOUpdate(PitchActivity.this);
		}
		// Only the points view is wired, so onClick below runs for it alone.
		tvPoints.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_pcd, menu);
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
		// A blank hole count becomes 1. The decimal fields below fall back to "0.000", or "0.0000"
		// for the increment.
		bm.setNoOfHole(Integer.parseInt(etNoOfHoles.getText().toString() == "" || etNoOfHoles.getText() == null
				|| etNoOfHoles.getText().toString().isEmpty() ? "1" : etNoOfHoles.getText().toString()));
		// A lone "." counts as blank, so Double.parseDouble always gets a number for that case.
		bm.setBoldCircleDiameter(Double.parseDouble(etBoltCircle.getText().toString() == ""
				|| etBoltCircle.getText() == null || etBoltCircle.getText().toString().isEmpty()
				|| etBoltCircle.getText().toString().equals(".") ? "0.000"
				: etBoltCircle.getText().toString()));
		bm.setFirstHoleAngle(Double.parseDouble(etFirstHoleAngle.getText().toString() == ""
				|| etFirstHoleAngle.getText() == null || etFirstHoleAngle.getText().toString().isEmpty()
				|| etFirstHoleAngle.getText().toString().equals(".") ? "0.000"
				: etFirstHoleAngle.getText().toString()));
		bm.setX_center(Double.parseDouble(etXCenter.getText().toString() == "" || etXCenter.getText() == null
				|| etXCenter.getText().toString().isEmpty()
				|| etXCenter.getText().toString().equals(".") ? "0.000" : etXCenter.getText().toString()));
		bm.setY_center(Double.parseDouble(etYCenter.getText().toString() == "" || etYCenter.getText() == null
				|| etYCenter.getText().toString().isEmpty()
				|| etYCenter.getText().toString().equals(".") ? "0.000" : etYCenter.getText().toString()));
		// Nothing on this screen derives the increment from the hole count, so a blank increment
		// is sent as 0.0. Example: 6 holes with a blank increment send 6 holes and an increment of
		// 0.0.
		bm.setAngleIncrement(Double.parseDouble(etAngleIncrement.getText().toString() == ""
				|| etAngleIncrement.getText() == null || etAngleIncrement.getText().toString().isEmpty()
				|| etAngleIncrement.getText().toString().equals(".") ? "0.0000"
				: etAngleIncrement.getText().toString()));
		// bm is refilled from every field and sent under "basic" on each tap.
		startActivity(new Intent(PitchActivity.this, CordinateActivitySecond.class).putExtra("basic", bm));

	}

	/**
	 * Decides on each edit by matching the text the edit would leave; returning "" drops the typed
	 * input, and returning null keeps it as typed.
	 */
	public class DecimalDigitsInputFilter implements InputFilter {

		Pattern mPattern;

		public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
			// With 3 and 3 this allows up to three digits, then optionally a point and up to three
			// more. The empty alternative and the lone-point alternative let "" and "." stand.
			// Example: "12.5" passes; "12.3456" fails.
			mPattern = Pattern.compile("[0-9]{0," + digitsBeforeZero + "}+((\\.[0-9]{0," + digitsAfterZero + "})?)||(\\.)?");
		}

		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
			// The text as the edit would leave it is checked. Text set whole into the field passes as
			// it is.
			String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
					+ dest.subSequence(dend, dest.length());
			Matcher matcher = mPattern.matcher(dest.length() == 0 ? "" : result);
			if (!matcher.matches())
				return "";
			return null;
		}
	}
}
