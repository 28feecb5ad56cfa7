package uk.co.galtalor.a;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps child a above every other child.
 */
public abstract class bj extends FrameLayout {
    private abk b;
    private FrameLayout a;

    protected bj(Context context) {
        super(context);
        this.a = new FrameLayout(context);
        super.addView(this.a);
    }

    /**
     * Re-raises a after every insertion so new children never cover it.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        super.bringChildToFront(this.a);
    }

    /**
     * Raising any other child is followed by raising a again.
     */
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        if (this.a != child) {
            super.bringChildToFront(this.a);
        }
    }

    public void removeAllViews() {
        super.removeAllViews();
        // a is put back after clearing, so it always stays a child.
        super.addView(this.a);
    }

    public void removeView(View view) {
        // Requests to remove a are ignored.
        if (this.a != view) {
            super.removeView(view);
        }
    }

    public void setNativeAd(be nativeAd) {
        try {
            // A RemoteException from the delegate is logged, not rethrown.
            this.b.a((we) nativeAd.a());
        } catch (RemoteException e) {
            il.b("Unable to call setNativeAd on delegate", e);
        }
    }
}
