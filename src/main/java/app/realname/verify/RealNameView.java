/*
 * Marker type for the dialog view the presenter holds; it declares no methods.
 */
package app.realname.verify;

public interface RealNameView {
}
