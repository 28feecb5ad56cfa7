package uk.co.galtalor.a;

import java.util.List;

/**
 * Extends NativeAd with abstract accessors. e() returns a bf.
 */
public abstract class bm extends NativeAd {
    public abstract CharSequence b();
    public abstract List c();
    public abstract CharSequence d();
    public abstract bf e();
    public abstract CharSequence f();
    public abstract CharSequence g();
}
