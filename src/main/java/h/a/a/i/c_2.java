/*
 * Deprecated interface that declares no members.
 */
package h.a.a.i;

@Deprecated
public interface c_2 {
}
