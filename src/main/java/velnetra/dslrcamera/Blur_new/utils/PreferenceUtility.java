/*
 * Opens a private preferences file named after the app's package when constructed.
 */
package velnetra.dslrcamera.Blur_new.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's saved settings. */
public class PreferenceUtility {

    private final SharedPreferences preferences;

    public PreferenceUtility(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
