/*
 * Stand-in for the ad SDK's ad loader type that cr.a(context, ...) returns. No member of it is used.
 */
package uk.co.galtalor.a;

public interface dd {
}
