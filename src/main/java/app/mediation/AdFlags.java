/*
 * Holds two independent boolean flags, both false by default.
 */
package app.mediation;

/**
 * Ad flag.
 */
public class AdFlags {
    public boolean primary;
    public boolean secondary;
}
