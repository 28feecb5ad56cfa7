package uk.co.galtalor.a;

/**
 * Builder whose setters return this, so calls chain. build() builds a NativeAdOptions from the
 * current values.
 */
public final class NativeAdOptionsBuilder {
    boolean returnUrls = false;
    int adChoicesPlacement = 0;
    boolean requestMultipleImages = false;

    public NativeAdOptionsBuilder setReturnUrls(boolean returnUrls) {
        this.returnUrls = returnUrls;
        return this;
    }

    public NativeAdOptionsBuilder setAdChoicesPlacement(int adChoicesPlacement) {
        this.adChoicesPlacement = adChoicesPlacement;
        return this;
    }

    public NativeAdOptionsBuilder setRequestMultipleImages(boolean requestMultipleImages) {
        this.requestMultipleImages = requestMultipleImages;
        return this;
    }

    public NativeAdOptions build() {
        return new NativeAdOptions(this);
    }
}
