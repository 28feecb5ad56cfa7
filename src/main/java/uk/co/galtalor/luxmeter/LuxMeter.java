/*
 * Declares an empty subclass that inherits all of MainActivity's behavior unchanged.
 */
package uk.co.galtalor.luxmeter;

import uk.co.galtalor.cipher.MainActivity;

public class LuxMeter extends MainActivity {

}
