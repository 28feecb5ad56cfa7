/*
 * Stand-in for the ad SDK's ad loader type that AdFactory.createAdLoader returns. No member of it
 * is used.
 */
package uk.co.galtalor.a;

public interface AdLoader {
}
