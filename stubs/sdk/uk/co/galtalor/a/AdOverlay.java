/*
 * Stand-in for the ad SDK's activity overlay type that AdFactory.createAdOverlay returns. No member
 * of it is used.
 */
package uk.co.galtalor.a;

public interface AdOverlay {
}
