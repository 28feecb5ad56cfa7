/*
 * Stand-in for the ad SDK's native ad type that a bl callback receives. No member of it is used.
 */
package uk.co.galtalor.a;

public abstract class bk {
}
