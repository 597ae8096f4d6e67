// Stand-in for the Adad ad service's SDK: the interstitial listener, as its one caller uses it.
package ir.adad.client;

import org.json.JSONObject;

public interface InterstitialAdListener {

    void onAdLoaded();

    void onAdFailedToLoad();

    void onMessageReceive(JSONObject jsonObject);

    void onRemoveAdsRequested();

    void onInterstitialAdDisplayed();

    void onInterstitialClosed();
}
