/*
 * Deprecated class with no members beyond its default constructor.
 */
package h.a.a.i;

@Deprecated
public class e_2 {
}
