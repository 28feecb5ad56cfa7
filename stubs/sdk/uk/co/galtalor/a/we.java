/*
 * Stand-in for the ad SDK's wrapped object that bj hands to its delegate. No member of it is used.
 */
package uk.co.galtalor.a;

public interface we {
}
