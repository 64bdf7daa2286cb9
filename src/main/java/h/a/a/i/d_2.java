/*
 * Deprecated interface that combines i_2 and k without adding members.
 */
package h.a.a.i;

import h.a.a.i_2;
import h.a.a.k;

@Deprecated
public interface d_2 extends i_2, k {
}
