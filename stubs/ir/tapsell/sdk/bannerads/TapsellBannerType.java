// Stand-in for the Tapsell ad service's SDK: the banner size its one caller names.
package ir.tapsell.sdk.bannerads;

public enum TapsellBannerType {
    BANNER_320x50
}
