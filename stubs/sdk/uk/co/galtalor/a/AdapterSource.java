/*
 * Stand-in for the ad SDK's mediation adapter source passed to AdFactory's methods. No member of it
 * is used.
 */
package uk.co.galtalor.a;

public interface AdapterSource {
}
