/*
 * Screen that computes a helical cutting time from six inputs: feed, tool diameter, hole diameter,
 * number of holes, hole depth and depth of cut. Every input shares one TextWatcher. Each edit
 * rewrites a leading "." as "0." in any field and calls setValues, which copies all fields into
 * the HellicalBean, runs calculateValue and shows the result rounded to three decimals. When
 * Utils.checkFree returns false, every input is disabled and Utils.goTOUpdate is called.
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

public class HelicaleActivity extends ActionBarActivity {
	public EditText etFeed, etToolDia, etHoleDia,etNoHole,etHoleDepth,etDepthCut;
	public TextView tvCuttingTime;
	public HellicalBean hBean = new HellicalBean();

	/**
	 * Both onTextChanged and afterTextChanged call setValues, so each edit recomputes more than
	 * once. The result is the same each time because every call reads all six fields again.
	 */
	TextWatcher tvWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

			// All six fields are checked, not just the one edited, because the watcher is not told
			// which view fired.
			if (etFeed.getText().toString().startsWith(".")
					&& (etFeed.length()) > 0) {
				etFeed.setText("0.");
				etFeed.setSelection(2);
			}
			
			if (etToolDia.getText().toString().startsWith(".")
					&& (etToolDia.length()) > 0) {
				etToolDia.setText("0.");
				etToolDia.setSelection(2);
			}
			
			if (etHoleDia.getText().toString().startsWith(".")
					&& (etHoleDia.length()) > 0) {
				etHoleDia.setText("0.");
				etHoleDia.setSelection(2);
			}				

			if (etNoHole.getText().toString().startsWith(".")
					&& (etNoHole.length()) > 0) {
				etNoHole.setText("0.");
				etNoHole.setSelection(2);
			}	
			
			if (etHoleDepth.getText().toString().startsWith(".")
					&& (etHoleDepth.length()) > 0) {
				etHoleDepth.setText("0.");
				etHoleDepth.setSelection(2);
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
		setContentView(R.layout.activity_helicale);
		
		etFeed = (EditText) findViewById(R.id.etFeed);
		etHoleDepth = (EditText) findViewById(R.id.etHoleDepth);
		etDepthCut = (EditText) findViewById(R.id.etDepthCut);
		etToolDia = (EditText) findViewById(R.id.etToolDia);
		etHoleDia = (EditText) findViewById(R.id.etHoleDia);
		
		etNoHole = (EditText) findViewById(R.id.etNoOfHoles);
		tvCuttingTime=(TextView) findViewById(R.id.tvCutting);

		etFeed.addTextChangedListener(tvWatcher);
		etHoleDepth.addTextChangedListener(tvWatcher);
		etNoHole.addTextChangedListener(tvWatcher);
		etDepthCut.addTextChangedListener(tvWatcher);
		etHoleDia.addTextChangedListener(tvWatcher);
		etToolDia.addTextChangedListener(tvWatcher);
		
		if (!Utils.checkFree(this)) {
			etFeed.setEnabled(false);
			etHoleDepth.setEnabled(false);
			etNoHole.setEnabled(false);
			etHoleDia.setEnabled(false);
			etDepthCut.setEnabled(false);
			etToolDia.setEnabled(false);
			Utils.goTOUpdate(this);
		}
	}
	
	/**
	 * Setter names differ from the field names: etHoleDia feeds setHallDia and etDepthCut feeds
	 * setDepthofCut. The order of the setters does not matter, since nothing is computed until
	 * calculateValue runs.
	 */
	public void setValues() {
		hBean.setFeed(getDoubleValue(etFeed));
		hBean.setHoleDepth(getDoubleValue(etHoleDepth));
		hBean.setNoOfHole(getDoubleValue(etNoHole));		
		hBean.setDepthofCut(getDoubleValue(etDepthCut));
		hBean.setHallDia(getDoubleValue(etHoleDia));			
		hBean.setToolDia(getDoubleValue(etToolDia));
		hBean.calculateValue();		
		// The bean stores up to six decimals and the display keeps three, so 1.25712 is shown as
		// 1.257.
		tvCuttingTime.setText(""+roundThreeDecimals(hBean.getCuttingTime()));		
	}
	
	public double roundThreeDecimals(double d) {

		// Locale.US symbols make finite values format with a "." decimal point that Double.valueOf
		// can parse, whatever the device locale.
		DecimalFormat threeDForm = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
		return Double.valueOf(threeDForm.format(d));
	}
	
	  public double getDoubleValue(EditText et) {
			// Blank text is replaced by "0" before parsing, so an empty field counts as 0 in the
			// formula.
			return Double.parseDouble((et.getText().toString().isEmpty() ||et.getText()==null || et.getText().toString()== "")?"0":et.getText().toString());
		}


	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_helicale, menu);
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
