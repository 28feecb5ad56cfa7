/*
 * Stand-in for the outside SDK banner type that Analytics.setCallback takes. Nothing calls into it.
 */
package uk.co.galtalor.cipher;

public interface Banner {
}
