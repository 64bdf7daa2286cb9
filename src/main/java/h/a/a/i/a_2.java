/*
 * Deprecated class whose constructor throws RuntimeException, so creating an instance always
 * fails.
 */
package h.a.a.i;

@Deprecated
public class a_2 implements c_2 {
    public a_2() {
        throw new RuntimeException("Stub!");
    }

    public Object a(String string) {
        throw new RuntimeException("Stub!");
    }
}
