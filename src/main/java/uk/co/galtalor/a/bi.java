package uk.co.galtalor.a;

/**
 * Builder whose setters return this, so calls chain. a() builds a bg from the current values.
 */
public final class bi {
    boolean a = false;
    int b = 0;
    boolean c = false;

    public bi a(boolean returnUrls) {
        this.a = returnUrls;
        return this;
    }

    public bi a(int adChoicesPlacement) {
        this.b = adChoicesPlacement;
        return this;
    }

    public bi b(boolean requestMultipleImages) {
        this.c = requestMultipleImages;
        return this;
    }

    public bg a() {
        return new bg(this);
    }
}
