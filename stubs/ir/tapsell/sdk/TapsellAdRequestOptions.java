// Stand-in for the Tapsell ad service's SDK: request options, unused without a network.
package ir.tapsell.sdk;

public class TapsellAdRequestOptions {

    public TapsellAdRequestOptions(int cacheType) {
    }
}
