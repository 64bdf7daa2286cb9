/*
 * Deprecated final class that implements d_2 and adds no members.
 */
package h.a.a.i;

@Deprecated
public final class b_2 implements d_2 {
}
