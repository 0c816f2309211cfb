// Stand-in: the real class loads an advertisement in the background; ads are not rebuilt here.
package velnetra.dslrcamera.Blur_new.utils;

import android.content.Context;
import android.os.AsyncTask;

/** Stand-in for the ad task the editor starts when a network is up: it loads nothing. */
public class SaveApiInterstitial extends AsyncTask<Void, Void, Void> {

    public SaveApiInterstitial(Context context) {
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return null;
    }
}
