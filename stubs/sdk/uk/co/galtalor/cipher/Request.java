/*
 * Stand-in for the outside SDK request builder that Analytics takes: build() makes a request, which
 * carries nothing because nothing is ever set on the builder.
 */
package uk.co.galtalor.cipher;

public class Request {

	public Built build() {
		return new Built();
	}

	/**
	 * A built request.
	 */
	public static final class Built {
	}

}
