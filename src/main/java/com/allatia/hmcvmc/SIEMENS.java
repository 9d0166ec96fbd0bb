/*
 * Shows a fixed reference table of G and M codes with their descriptions as a scrolling two-line
 * list. Each row of the table becomes one map in list, and the SimpleAdapter built in onCreate
 * binds that map to the two text views of the row layout. Rows whose second column is empty act as
 * section headings, and rows with both columns empty act as blank spacers.
 */
package com.allatia.hmcvmc;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class SIEMENS extends ListActivity {
	private SimpleAdapter sa;

	/**
	 * Backing data for the adapter, with one map per table row holding the keys line1 and line2,
	 * appended in table order.
	 */
	ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();

	/**
	 * Each inner array is a code-and-description pair, and its position is its place in the list;
	 * an empty string in either column shows as an empty line in that row.
	 */
	private String[][] CodeAndDescription = {
			{ "*** G CODE M CODE SIEMENS ***", "" },

			{
					"" ,""},
	    { "G CODE SIEMENS (PREPARATORY FUNCTION", "" },
			{
			 "" ,""},
			{ "G00", "LINEAR INTERPOLATION AT RAPID TRAVERSE" },
			{ "G01", "LINEAR INERPOLATION" },
			{ "G02", "CIRCULAR INTERPOLATION (CW)" },
			{ "G03", "CIRCULAR INTERPOLATION (CCW)" },
			{ "G04", "DWELL TIME (G04 X2)XYZ STOP SPINDLE RUNNING 2 SECOND" },

			{ "G17", "XY" },

			{ "G18", "ZX" },
			{ "G19", "YZ" },
			{ "G40", "TOOL RADIUS COMPENSATION OFF" },
			{ "G41", "TOOL RADIUS COMPENSATION LEFT OF THE CONTOUR" },

			{ "G42", "TOOL RADIUS COMPENSATION RIGHT OF THE CONTOUR" },
			{ "G64", "CONTINUOUS PATH CONROL MODE" },

			{ "G642", "DIE MODULD USE CODE" },
			{ "G70", "INCH DIMENSION DATA INPUT" },
			{ "G71", "METRIC DIMENSION DATA INPUT" },
			{ "G90", "ABSOLUTE PROGRAMMING" },
			{ "G91", "INCREMENTAL PROGRAMMING" },
			{ "G94", "FEED PER MINUTE" },
			{ "G95", "FEED PER REVOLUTION" },
			{ "", "" },
			{ "M CODE SIEMENS (MISCELLANEOUS FUNCTION", "" },
      { "", "" },
			{ "M00", "PROGRAM STOP" },
			{ "M01", "OPTIONAL STOP" },
			{ "M03", "SPINDLE CW" },
			{ "M04", "SPINDLE CCW" },
			{ "M05", "SPINDLE STOP" },

			{ "M06", "TOOL CHANGE" },
			{ "M08", "COOLANT ON" },

			{ "M09", "COOLANT OFF" },
			{ "M17", "SUB PROGRAM END" },
			{ "M19", "SPINDLE ORIENTATION (ON) USE SPINDLE POSITION" },
			{ "SPOS", "(EXAMPLE) SPOS=0 DEEGRE (USE SPINDLE POSITION)" },
			{ "M52", "TOOL MAGAZINE POCKET DOWN" },
			{ "M53", "TOOL MAGAZINE POCKET UP" },
			{ "M30", "PROGRAM END" },
			{ "INTER POLETION USE", "(XYZ) (XI) (YJ) (ZK)" } };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_siemens);

		for (int i = 0; i < CodeAndDescription.length; i++) {
			HashMap<String, String> item = new HashMap<String, String>();
			item.put("line1", CodeAndDescription[i][0]);
			item.put("line2", CodeAndDescription[i][1]);
			list.add(item);
		}

		// The key array and the view id array are matched by position, so line1 goes to line_a and
		// line2 to line_b.
		sa = new SimpleAdapter(this, list, R.layout.two_line_list,
				new String[] { "line1", "line2" }, new int[] { R.id.line_a,
						R.id.line_b });
		setListAdapter(sa);
	}
}
