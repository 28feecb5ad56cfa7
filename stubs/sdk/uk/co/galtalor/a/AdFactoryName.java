/*
 * Stand-in for the ad SDK's holder of the name of the factory class in use, which
 * DefaultAdFactory.register() writes.
 */
package uk.co.galtalor.a;

public final class AdFactoryName {
    public static String className;
}
