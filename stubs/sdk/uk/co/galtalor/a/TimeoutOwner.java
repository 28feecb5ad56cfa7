/*
 * Stand-in for the ad SDK type that a TimeoutThread calls back: onTimeout() is called when the wait
 * times out.
 */
package uk.co.galtalor.a;

public interface TimeoutOwner {
    void onTimeout();
}
