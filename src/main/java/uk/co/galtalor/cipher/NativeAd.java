/*
 * Abstract base whose subclasses supply load, which returns an untyped result.
 */
package uk.co.galtalor.cipher;

public abstract class NativeAd {
	
	protected abstract Object load();
	
}
