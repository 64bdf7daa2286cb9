/*
 * Declares no methods, so implementing it adds no callbacks.
 */
package login.ui.support;

public interface RegistListener {
}
