/*
 * Deprecated interface that declares no members.
 */
package h.a.a.h;

@Deprecated
public interface c_2 {
}
