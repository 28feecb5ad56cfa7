/*
 * One shared static int, zero until some code assigns it.
 */
package uk.co.galtalor.cipher;

public class Gameplay {

	public static int startState = 0;
}
