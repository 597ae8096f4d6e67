// Stand-in for the Tapsell ad service's SDK: the show listener, as its one caller uses it.
package ir.tapsell.sdk;

public interface TapsellAdShowListener {

    void onOpened(TapsellAd ad);

    void onClosed(TapsellAd ad);
}
