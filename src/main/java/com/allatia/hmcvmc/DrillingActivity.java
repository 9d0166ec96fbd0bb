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

/**
 * Drilling time calculator. Every edit in any of the three fields recomputes and redisplays both
 * times.
 */
public class DrillingActivity extends ActionBarActivity {
	public EditText etFeed, etDepth, etNoOFHole;
	public TextView tvCuttinTime, tvParkDrillTime;
	public DrillBean dBean = new DrillBean();

	TextWatcher tvWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// A field starting with "." is rewritten to "0." with the cursor after it, so that
			// getDoubleValue parses a valid number. The new text no longer starts with ".", so the
			// setText call re-enters this watcher only once.
			if (etFeed.getText().toString().startsWith(".")&& (etFeed.length()) > 0) {
				etFeed.setText("0.");
				etFeed.setSelection(2);
			}			
			if (etDepth.getText().toString().startsWith(".")&&( etDepth.length()) > 0) {
				etDepth.setText("0.");
				etDepth.setSelection(2);
			}		
			
			if (etNoOFHole.getText().toString().startsWith(".")&& (etNoOFHole.length()) > 0) {
				etNoOFHole.setText("0.");
				etNoOFHole.setSelection(2);
			}		
			
			// Recomputes here and again in afterTextChanged, so each keystroke runs setValues
			// twice. The result is the same both times.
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
		setContentView(R.layout.activity_drilling);

		etFeed = (EditText) findViewById(R.id.etFeed);
		etDepth = (EditText) findViewById(R.id.etDepth);
		etNoOFHole = (EditText) findViewById(R.id.etNoOfHoles);
		tvCuttinTime = (TextView) findViewById(R.id.tvCutting);
		tvParkDrillTime = (TextView) findViewById(R.id.tvPackDrillTime);

		etFeed.addTextChangedListener(tvWatcher);
		etDepth.addTextChangedListener(tvWatcher);
		etNoOFHole.addTextChangedListener(tvWatcher);

		// When checkFree fails, the inputs are locked and the user is sent on through
		// Utils.goTOUpdate.
		if (!Utils.checkFree(this)) {
			etFeed.setEnabled(false);
			etDepth.setEnabled(false);
			etNoOFHole.setEnabled(false);
			Utils.goTOUpdate(this);
		}
	}

	/**
	 * The bean already rounds to six decimals. The cutting time is rounded again here to three,
	 * while the pack time is shown at six.
	 */
	public void setValues() {
		dBean.setFeed(getDoubleValue(etFeed));
		dBean.setDepthHole(getDoubleValue(etDepth));
		dBean.setNoOfHole(getDoubleValue(etNoOFHole));		
		dBean.calculateValue();		
      	tvCuttinTime.setText(""+roundThreeDecimals(dBean.getDrillTime()));
      	tvParkDrillTime.setText(""+dBean.getPackDrillTime());
	}
	
	/**
	 * Keeps up to three decimals. Nothing catches a NumberFormatException here.
	 */
	public double roundThreeDecimals(double d) {

		DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(threeDForm.format(d));
	}
	
	  /**
	   * Blank text counts as 0, and any other non-numeric text throws from parseDouble.
	   */
	  public double getDoubleValue(EditText et) {
			return Double.parseDouble((et.getText().toString().isEmpty() ||et.getText()==null || et.getText().toString()== "")?"0":et.getText().toString());
		}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_drilling, menu);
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
