/*
 * Stand-in for the Fragmentation library (me.yokeyword.fragmentation), which no registry serves:
 * only the members this app calls, under the names it calls them.
 */
package me.yokeyword.fragmentation;

/**
 * Global settings, installed once from the Application. The stand-in draws no stack view and
 * logs nothing, so the settings change nothing.
 */
public class Fragmentation {

    /** Starts the settings builder. */
    public static Builder e() {
        return new Builder();
    }

    public static class Builder {

        /** How the stack is shown while debugging (0 none). */
        public Builder a(int mode) {
            return this;
        }

        public Builder a(boolean debug) {
            return this;
        }

        /** Installs the settings. */
        public Fragmentation a() {
            return new Fragmentation();
        }
    }
}
