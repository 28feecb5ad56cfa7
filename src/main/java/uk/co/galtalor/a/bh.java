/*
 * Empty package-private class with no members.
 */
package uk.co.galtalor.a;

class bh {
}
