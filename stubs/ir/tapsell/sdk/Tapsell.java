// Stand-in for the Tapsell ad service's SDK, which no registry here serves: no network; a
// requested ad is reported available at once.
package ir.tapsell.sdk;

import android.content.Context;

public class Tapsell {

    public static void requestAd(Context context, String zoneId, TapsellAdRequestOptions options,
                                 TapsellAdRequestListener listener) {
        // Never calls onError, onNoAdAvailable or onNoNetwork, unlike Tapsell, which can report
        // these.
        listener.onAdAvailable(new TapsellAd(zoneId));
    }
}
