/*
 * Starts a local VendorService, then opens the app's launcher activity from the package's launch
 * Intent, the way Android would. It waits up to ten seconds for the version check to store isFree
 * in the versions preferences. It then prints the launcher's name, the stored flag and every
 * non-empty text on the home screen, and asserts nothing. The service is stopped in finally, so an
 * exception in the body does not leave port 80 bound.
 */
package com.allatia.hmcvmc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.VendorService;

/**
 * The start, on Robolectric as the host: the vendor's service stand-in, then the launcher activity
 * as Android would open it. Not a test of the suite; the README names the command that runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		VendorService service = new VendorService();
		service.start();
		try {
			Context app = RuntimeEnvironment.getApplication();
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// The class comes from the launch Intent's component, so whichever activity the
			// manifest marks as launcher is the one started.
			Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
			SharedPreferences versions = home.getSharedPreferences("versions", Context.MODE_PRIVATE);
			// await gives up after ten seconds even if isFree was never stored, in which case null
			// is printed below.
			AsyncHttpTest.await(() -> versions.contains("isFree"));

			List<String> words = new ArrayList<String>();
			collectWords(home.getWindow().getDecorView(), words);
			System.out.println("Started " + launcher.getSimpleName());
			System.out.println("isFree = " + versions.getAll().get("isFree"));
			System.out.println("Home screen: " + String.join(", ", words));
		} finally {
			service.stop();
		}
	}

	private static void collectWords(View view, List<String> words) {
		// A TextView with text is recorded and not searched further; empty TextViews and other
		// leaf views add nothing.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			words.add(((TextView) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectWords(((ViewGroup) view).getChildAt(i), words);
			}
		}
	}
}
