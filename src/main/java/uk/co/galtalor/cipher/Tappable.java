/*
 * Declares no members, so implementing it adds no methods.
 */
package uk.co.galtalor.cipher;

public interface Tappable
{

}
