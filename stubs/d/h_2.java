package d;

import android.app.Activity;

/**
 * Stand-in for the AppCompat activity that MainActivity extends in the app's own build; it adds
 * nothing to the framework's Activity.
 */
public class h_2 extends Activity {
}
