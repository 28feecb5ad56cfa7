/*
 * Stand-in for the ad SDK's shared dependency object passed to every ad manager: getInstance()
 * returns the one instance.
 */
package uk.co.galtalor.a;

public final class AdDependencies {
    private static final AdDependencies instance = new AdDependencies();

    private AdDependencies() {
    }

    public static AdDependencies getInstance() {
        return instance;
    }
}
