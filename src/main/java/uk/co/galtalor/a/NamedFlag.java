/*
 * Immutable pairing of a name with an enabled flag, both fixed at construction.
 */
package uk.co.galtalor.a;

public final class NamedFlag {
    private final boolean enabled;
    private final String name;

    public NamedFlag(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public String getName() {
        return this.name;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * For name "x" and enabled true this gives "{x}true".
     */
    public String toString() {
        return "{" + this.name + "}" + this.enabled;
    }
}
