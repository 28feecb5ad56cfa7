/*
 * Stand-in for the ad SDK's native ad options: holds the values of the NativeAdOptionsBuilder that
 * made it.
 */
package uk.co.galtalor.a;

public final class NativeAdOptions {
    final boolean returnUrls;
    final int adChoicesPlacement;
    final boolean requestMultipleImages;

    NativeAdOptions(NativeAdOptionsBuilder builder) {
        this.returnUrls = builder.returnUrls;
        this.adChoicesPlacement = builder.adChoicesPlacement;
        this.requestMultipleImages = builder.requestMultipleImages;
    }
}
