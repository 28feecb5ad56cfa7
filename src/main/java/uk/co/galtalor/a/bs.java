/*
 * Interface declaring one no-argument void method, e().
 */
package uk.co.galtalor.a;

public interface bs {
    void e();
}
