/*
 * Adds nothing to Container; an instance is simply an empty container.
 */
package uk.co.galtalor.cipher;

public class EmptyScene extends Container {}
