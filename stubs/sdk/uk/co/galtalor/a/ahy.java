/*
 * Stand-in for the ad SDK's mediation adapter source passed to cr's methods. No member of it is used.
 */
package uk.co.galtalor.a;

public interface ahy {
}
