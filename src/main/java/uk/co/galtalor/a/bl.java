/*
 * Callback interface whose single method receives a bk instance.
 */
package uk.co.galtalor.a;

public interface bl {
    /**
     * Called with the bk instance to be handled.
     */
    void a(bk ad);
}
