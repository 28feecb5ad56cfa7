/*
 * Stand-in for the ad SDK's native ad base type: a() gives the object behind the ad, which bj passes
 * to its delegate.
 */
package uk.co.galtalor.a;

public abstract class be {
    protected abstract Object a();
}
