/*
 * Abstract accessors returning a Drawable, a Uri and a double.
 */
package uk.co.galtalor.a;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class bf {
    public abstract Drawable a();
    public abstract Uri b();
    public abstract double c();
}
