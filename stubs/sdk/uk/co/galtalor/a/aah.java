/*
 * Stand-in for the ad SDK's flags: each flag gives its default value from c(), as no remote
 * configuration is ever read. ae is off; a test in this package may set its value.
 */
package uk.co.galtalor.a;

public final class aah {
    public static final aah ae = new aah(Boolean.FALSE);

    Object a;

    private aah(Object defaultValue) {
        this.a = defaultValue;
    }

    public Object c() {
        return a;
    }
}
