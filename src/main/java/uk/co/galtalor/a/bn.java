/*
 * Callback interface whose single method receives a bm, the NativeAd subclass.
 */
package uk.co.galtalor.a;

public interface bn {
    void a(bm ad);
}
