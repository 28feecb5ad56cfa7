/*
 * Stand-in for the ad SDK's ad manager type that AdFactory's createBannerAdManager and
 * createInterstitialAdManager return. No member of it is used.
 */
package uk.co.galtalor.a;

public interface AdManager {
}
