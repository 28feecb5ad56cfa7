/*
 * Stand-in for the outside SDK adapter type that Analytics.setAdapter takes. Nothing calls into it.
 */
package uk.co.galtalor.cipher;

public interface Callback {
}
