// Stand-in for the Tapsell ad service's SDK: show options, unused without a network.
package ir.tapsell.sdk;

public class TapsellShowOptions {

    public void setRotationMode(int rotationMode) {
    }
}
