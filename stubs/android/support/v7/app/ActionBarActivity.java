/*
 * Stand-in for the Android support library's ActionBarActivity, which no registry here serves.
 * The app calls only members that android.app.Activity already has, so it adds nothing.
 */
package android.support.v7.app;

import android.app.Activity;

/**
 * Unlike the support library's class, this one offers no getSupportActionBar.
 */
public class ActionBarActivity extends Activity {
}
