// Stand-in for the Tapsell ad service's SDK: a banner view for layouts, whose load only logs what
// it would load.
package ir.tapsell.sdk.bannerads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class TapsellBannerView extends FrameLayout {

    public TapsellBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(Context context, String zoneId, TapsellBannerType type) {
        Log.d("Tapsell", "would load a " + type + " banner of zone " + zoneId);
    }
}
