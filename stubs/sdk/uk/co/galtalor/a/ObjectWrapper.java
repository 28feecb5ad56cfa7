/*
 * Stand-in for the ad SDK's wrapped object that NativeAdView hands to its delegate. No member of it
 * is used.
 */
package uk.co.galtalor.a;

public interface ObjectWrapper {
}
