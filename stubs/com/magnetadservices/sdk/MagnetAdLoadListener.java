// Stand-in for the Magnet ad service's SDK: the load listener, as its one caller uses it.
package com.magnetadservices.sdk;

public interface MagnetAdLoadListener {

    void onPreload(int ecpm, String s);

    void onReceive();

    void onFail(int i, String s);

    void onClose();
}
