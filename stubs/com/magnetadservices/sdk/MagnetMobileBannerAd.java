// Stand-in for the Magnet ad service's SDK: a banner whose load only logs what it would load.
package com.magnetadservices.sdk;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class MagnetMobileBannerAd {

    public static MagnetMobileBannerAd create(Context context) {
        return new MagnetMobileBannerAd();
    }

    public void load(String adUnitId, ViewGroup container) {
        Log.d("Magnet", "would load the banner of " + adUnitId + " into " + container.getId());
    }
}
