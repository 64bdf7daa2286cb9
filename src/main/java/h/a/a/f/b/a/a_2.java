/*
 * finalize throws RuntimeException, which Java ignores during finalization.
 */
package h.a.a.f.b.a;

@Deprecated
public class a_2 implements h.a.a.c.a_2 {
    @Override
    public void finalize() throws Throwable {
        throw new RuntimeException("Stub!");
    }
}
