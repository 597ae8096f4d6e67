// Stand-in for the Magnet ad service's SDK, which no registry here serves: no network; a loaded
// interstitial is reported received at once and showing it only logs what would be shown.
package com.magnetadservices.sdk;

import android.content.Context;
import android.util.Log;

public class MagnetInterstitialAd {

    private MagnetAdLoadListener listener;
    private String adUnitId;

    public static MagnetInterstitialAd create(Context context) {
        return new MagnetInterstitialAd();
    }

    public void setAdLoadListener(MagnetAdLoadListener listener) {
        this.listener = listener;
    }

    public void load(String adUnitId) {
        this.adUnitId = adUnitId;
        listener.onReceive();
    }

    public void show() {
        Log.d("Magnet", "would show the interstitial of " + adUnitId);
    }
}
