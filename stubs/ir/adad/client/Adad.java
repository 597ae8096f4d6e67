// Stand-in for the Adad ad service's SDK, which no registry here serves: no network; a prepared
// interstitial is reported loaded at once and showing it only logs what would be shown.
package ir.adad.client;

import android.content.Context;
import android.util.Log;

public class Adad {

    public static void initialize(Context context) {
        Log.d("Adad", "initialize " + context.getPackageName());
    }

    public static void prepareInterstitialAd(InterstitialAdListener listener) {
        listener.onAdLoaded();
    }

    public static void showInterstitialAd(Context context) {
        Log.d("Adad", "would show an interstitial ad over " + context.getClass().getSimpleName());
    }
}
