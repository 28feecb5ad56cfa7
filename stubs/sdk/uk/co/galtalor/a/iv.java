/*
 * Stand-in for the ad SDK's shared dependency object passed to every ad manager: a() returns the one
 * instance.
 */
package uk.co.galtalor.a;

public final class iv {
    private static final iv instance = new iv();

    private iv() {
    }

    public static iv a() {
        return instance;
    }
}
