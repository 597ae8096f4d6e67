// Stand-in for the Tapsell ad service's SDK: an available ad, whose show only logs what it would
// show.
package ir.tapsell.sdk;

import android.content.Context;
import android.util.Log;

public class TapsellAd {

    private final String zoneId;

    TapsellAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public void show(Context context, TapsellShowOptions options, TapsellAdShowListener listener) {
        Log.d("Tapsell", "would show the ad of zone " + zoneId);
        // Never calls onClosed, unlike Tapsell, which reports it when the ad closes.
        listener.onOpened(this);
    }
}
