/*
 * Stand-in for the ad SDK's holder of the name of the factory class in use, which br.a() writes.
 */
package uk.co.galtalor.a;

public final class cq {
    public static String a;
}
