/*
 * Stand-in for the ad SDK's flags: each flag gives its default value from get(), as no remote
 * configuration is ever read. ae is off; a test in this package may set its value.
 */
package uk.co.galtalor.a;

public final class AdFlag {
    public static final AdFlag ae = new AdFlag(Boolean.FALSE);

    Object value;

    private AdFlag(Object defaultValue) {
        this.value = defaultValue;
    }

    public Object get() {
        return value;
    }
}
