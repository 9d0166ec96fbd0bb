/*
 * Shows a fixed table of G and M codes with their descriptions as a list. onCreate turns each row
 * of CodeAndDescription into a map with the keys "line1" and "line2". A SimpleAdapter then binds
 * those keys to the two text views of the two_line_list row layout.
 */
package com.allatia.hmcvmc;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class FanucActivity extends ListActivity {
	
	private SimpleAdapter sa;
	/**
	 * Filled only in onCreate. As an instance field, it starts empty for each new activity
	 * instance.
	 */
	ArrayList<HashMap<String,String>> list=new ArrayList<HashMap<String,String>>();
	
	/**
	 * Each row is {code, description}. Rows of two empty strings show as blank rows, and rows with
	 * an empty second entry show only the title in their first column.
	 */
	private String[][] CodeAndDescription={
			{"*** G CODE M CODE FANUC ***",""},{"",""},
			{"G CODE FANUC (PREPARATORY FUNCTION",""},
			{"",""},
			{"G00","POSITIONING"},
			{"G01","LINEAR INTERPOLATION"},
			{"G02", "CIRCULAR INTERPOLATION HELICAL INTERPOLATION (CW)"},
			{"G03",	"CIRCULAR INTERPOLATION HELICAL INTERPOLATION (CCW)"},
			{"G04",	"DWELL TIME (G04 X2)XYZ STOP SPINDLE RUNNING 2 SECOND"},
			{"G17",	"XY"},
			{"G18",	"ZX"},
			{"G19",	"YZ"},
			{"G20",	"PROGRAM INPUT INCH"},
			{"G21",	"PROGRAM INPUT MM"},
			{"G30",	"G90 G30 X0 Y0 Z0 MACHIN HOME POSITION"},
			{"G40",	"CUTTER COMPENSATION CANCEL"},
			{"G41",	"CUTTER COMPENSTATION LEFT SIDE"},
			{"G42",	"CUTTER COMPENSATION RIGHT SIDE"},
			{"G43",	"TOOL LENGTH OFFSET + DIRECTION"},
			{"G64",	"CUTTING MODE"},
			{"G68",	"CORDINATE ROTATION ON"},
			{"G69",	"CORDINATE ROTATION OFF"},
			{"G80",	"CANCEL CANNED CYCLE"},
			{"G81", "DRILLING CYCLE SPOT DRILLING"},
			{"G82", "DRILLING CYCLE WITH DWEL TIME"},
			{"G83",	"PACK DRILLING CYCLE"},
			{"G84",	"TAPPING CYCLE" },
			{"G90",	"ABSOLUTE PROGRAMMING" },
			{"G91",	"INCREMENTAL PROGRAMING" },
			{"G94",	"FEED PER MINUTE" },
			{"G95",	"FEED PER REVOLUTION" },
			{"G98",	"RETURN TO INITIAL POINT LEVEL IN CANNED CYCLE" },
			{"G99",	"RETURN TO R POINT LEVEL IN CANNED CYCLE" },
			{"",""},
			{"M CODE FANUC (MISCELLANEOUS FUNCTION)","" },{"",""},
			{"M00",	"PROGRAM STOP" },
			{"M01",	"OPTIONAL STOP" },
			{"M03",	"SPINDLE CW" },
			{"M04",	"SPINDLE CCW" },
			{"M05",	"SPINDLE STOP" },
			{"M06",	"TOOL CHANGE" },
			{"M19",	"SPINDLE ORIENTATION (ON)" },
			{"M98",	"CALL SUB PROGRAM" },
			{"M99",	"END SUB PROGRAM" },
			{"INTER POLETION USE",	"(XYZ) (XI) (YJ) (ZK)" }
	};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fanuc);
		

		 // Rows are appended in index order, so the table order is the order shown on screen.
		 for (int i = 0; i < CodeAndDescription.length; i++) {
		    HashMap<String,String> item = new HashMap<String,String>();
		    item.put( "line1", CodeAndDescription[i][0]);
		    item.put( "line2", CodeAndDescription[i][1]);
		    list.add( item );
		 }

		 // The key array and the id array are matched by position: "line1" goes to line_a and
		 // "line2" goes to line_b.
		 sa = new SimpleAdapter(this, list,
		      R.layout.two_line_list,
		      new String[] { "line1","line2" },
		      new int[] {R.id.line_a, R.id.line_b});
		    setListAdapter(sa);
		
	}

}
