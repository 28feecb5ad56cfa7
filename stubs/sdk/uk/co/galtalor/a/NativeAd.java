/*
 * Stand-in for the ad SDK's native ad base type: getWrappedAd() gives the object behind the ad,
 * which NativeAdView passes to its delegate.
 */
package uk.co.galtalor.a;

public abstract class NativeAd {
    protected abstract Object getWrappedAd();
}
