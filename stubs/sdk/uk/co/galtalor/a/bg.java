/*
 * Stand-in for the ad SDK's native ad options: holds the values of the bi builder that made it.
 */
package uk.co.galtalor.a;

public final class bg {
    final boolean a;
    final int b;
    final boolean c;

    bg(bi builder) {
        this.a = builder.a;
        this.b = builder.b;
        this.c = builder.c;
    }
}
