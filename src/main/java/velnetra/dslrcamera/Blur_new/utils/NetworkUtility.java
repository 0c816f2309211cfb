/*
 * Returns true only when ConnectivityManager reports an active network that is connected.
 */
package velnetra.dslrcamera.Blur_new.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Tells whether the device has a connected network. */
public class NetworkUtility {

    private final Context context;

    public NetworkUtility(Context context) {
        this.context = context;
    }

    public boolean isNetwork() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service or no active network both yield false rather than
        // failing.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
