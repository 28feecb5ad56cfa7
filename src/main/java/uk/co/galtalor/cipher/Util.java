/*
 * Declares an empty final class with no fields or methods.
 */
package uk.co.galtalor.cipher;

public final class Util
{
}
