/*
 * Defines a one-method callback that is handed a Tappable.
 */
package uk.co.galtalor.cipher;

public interface Callback2 {
	public void handle( Tappable t );
}
