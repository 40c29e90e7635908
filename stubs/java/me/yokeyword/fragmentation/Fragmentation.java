/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls, under the names it calls them.
 */
package me.yokeyword.fragmentation;

/** Global settings, installed once from the Application. */
public class Fragmentation {

    private static Fragmentation instance;

    final int stackViewMode;
    final boolean debug;

    private Fragmentation(Builder builder) {
        stackViewMode = builder.stackViewMode;
        debug = builder.debug;
    }

    public static Fragmentation getDefault() {
        return instance;
    }

    /** Starts the settings builder. */
    public static Builder e() {
        return new Builder();
    }

    public static class Builder {
        private int stackViewMode;
        private boolean debug;

        /** How the stack is shown while debugging (0 none). */
        public Builder a(int mode) {
            stackViewMode = mode;
            return this;
        }

        public Builder a(boolean debug) {
            this.debug = debug;
            return this;
        }

        /** Installs the settings. */
        public Fragmentation a() {
            instance = new Fragmentation(this);
            return instance;
        }
    }
}
