/*
 * Stand-in for the outside SDK close listener; Analytics passes on an adapter that is also one.
 * Nothing calls into it.
 */
package uk.co.galtalor.cipher;

public interface CloseListener {
}
