/*
 * Stand-in for the ad SDK type that a bq timer calls back: c() is called when the wait times out.
 */
package uk.co.galtalor.a;

public interface bo {
    void c();
}
