/*
 * Marker type for the result handlers passed through RealNameApi; it declares no methods.
 */
package app.realname.verify;

public interface ResultCallback {
}
