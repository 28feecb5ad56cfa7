package uk.co.galtalor.a;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * FrameLayout that keeps its own overlay frame above every other child.
 */
public abstract class NativeAdView extends FrameLayout {
    private NativeAdViewDelegate delegate;
    private FrameLayout overlayFrame;

    protected NativeAdView(Context context) {
        super(context);
        this.overlayFrame = new FrameLayout(context);
        super.addView(this.overlayFrame);
    }

    /**
     * Re-raises the overlay frame after every insertion so new children never cover it.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        super.bringChildToFront(this.overlayFrame);
    }

    /**
     * Raising any other child is followed by raising the overlay frame again.
     */
    public void bringChildToFront(View child) {
        super.bringChildToFront(child);
        if (this.overlayFrame != child) {
            super.bringChildToFront(this.overlayFrame);
        }
    }

    public void removeAllViews() {
        super.removeAllViews();
        // The overlay frame is put back after clearing, so it always stays a child.
        super.addView(this.overlayFrame);
    }

    public void removeView(View view) {
        // Requests to remove the overlay frame are ignored.
        if (this.overlayFrame != view) {
            super.removeView(view);
        }
    }

    public void setNativeAd(NativeAd nativeAd) {
        try {
            // A RemoteException from the delegate is logged, not rethrown.
            this.delegate.setNativeAd((ObjectWrapper) nativeAd.getWrappedAd());
        } catch (RemoteException e) {
            AdLog.error("Unable to call setNativeAd on delegate", e);
        }
    }
}
