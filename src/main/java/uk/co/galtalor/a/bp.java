package uk.co.galtalor.a;

/**
 * Immutable pair of a name and an enabled flag.
 */
public final class bp {
    private final boolean b;
    private final String a;

    public bp(String name, boolean enabled) {
        this.a = name;
        this.b = enabled;
    }

    public String a() {
        return this.a;
    }

    public boolean b() {
        return this.b;
    }

    public String toString() {
        // For example, name "x" with true prints "{x}true".
        return "{" + this.a + "}" + this.b;
    }
}
