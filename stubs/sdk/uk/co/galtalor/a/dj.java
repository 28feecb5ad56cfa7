/*
 * Stand-in for the ad SDK's ad manager type that cr's a() and b() return. No member of it is used.
 */
package uk.co.galtalor.a;

public interface dj {
}
