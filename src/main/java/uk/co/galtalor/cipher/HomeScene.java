/*
 * Builds the home scene: a Backdrop, with QuadrantArrows added after it.
 */
package uk.co.galtalor.cipher;

public class HomeScene extends EventBus {
	public HomeScene () {
		this.addChild( new Backdrop() );
		this.addChild( new QuadrantArrows() );
	}
}
