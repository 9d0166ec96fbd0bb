/*
 * Static helpers shared by the activities: a short toast, a connectivity check, a read of the free
 * flag from preferences, and a dialog that offers the paid version. goTOUpdate calls
 * isNetworkAvailable before it opens the store page. checkFree reassigns the static myShared field
 * each time it runs.
 */
package com.allatia.hmcvmc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

public class Utils {

	/** SharedPreferences class */
	static SharedPreferences myShared;

	
	
	public static void showToast(String msg, Context ctx) {
		Toast toast = Toast.makeText(ctx, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * if network avilable
	 */
	public static boolean isNetworkAvailable(Context activity) {
		// Stays false unless some network reports CONNECTED, including when there is no
		// connectivity service, in which case a toast is also shown.
		boolean result = false;
		ConnectivityManager connectivity = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity == null) {

			showToast("network not avilalble", activity);

		} else {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				// Stops at the first connected network, since any one is enough.
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						result = true;
						break;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Reads the stored "isFree" flag; false when it is missing.
	 */
	public static boolean checkFree(Activity act) {
		boolean value = false;
		try {

			// Uses the app-private preferences file "versions"; any exception while reading leaves
			// value false.
			myShared = act.getSharedPreferences("versions", Context.MODE_PRIVATE);
			if (myShared.contains("isFree")) {

				value = myShared.getBoolean("isFree", false);

			}
		} catch (Exception e) {

			e.printStackTrace();
		}

		return value;
	}

	/**
	 * Offers the premium version in a dialog.
	 */
	public static void goTOUpdate(final Activity act) {
		// Title and message are set separately; the Purchase button opens the store page and Sorry
		// Cancel only shows a toast.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(act);
		 
		// set dialog message
		alertDialogBuilder
				.setMessage("Oops! Premeuim  Fetures");
		alertDialogBuilder.setTitle("Do You want to purchase this premium version ");
		alertDialogBuilder.setPositiveButton("Purchase",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

						// Without a connection, no store page is opened.
						if(Utils.isNetworkAvailable(act))
						try {
							// An exception from startActivity, such as no app handling the market
							// URI, is printed and then ignored.
							act.startActivity(new Intent(
									Intent.ACTION_VIEW,Uri.parse("market://details?id=com.allatia.hmcvmcpro")));

						} catch (Exception e) {
							e.printStackTrace();

						}

					}
				});

		alertDialogBuilder.setNegativeButton("Sorry Cancel",
				new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) 
			{
				// Only informs the user; nothing is stored here, so the dialog appears again
				// whenever a screen gated on checkFree opens.
				showToast("You can purchase later for premium fetures", act) ;
				
			}
		});
	

		 
		// create alert dialog
		final AlertDialog alertDialog = alertDialogBuilder.create();
		// show
		alertDialog.show();
		 
	}

}
