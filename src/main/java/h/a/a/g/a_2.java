/*
 * Abstract deprecated class whose constructor and every method throw RuntimeException. Every
 * subclass constructor must chain to this constructor, so constructing any subclass always fails
 * before its methods can be called.
 */
package h.a.a.g;

import h.a.a.g_2;
import h.a.a.h.c_2;

@Deprecated
public abstract class a_2 implements g_2 {
    public a_2() {
        throw new RuntimeException("Stub!");
    }

    public h.a.a.b_2 a(String string) {
        throw new RuntimeException("Stub!");
    }

    public h.a.a.b_2[] b(String string) {
        throw new RuntimeException("Stub!");
    }

    public h.a.a.b_2[] e() {
        throw new RuntimeException("Stub!");
    }

    public c_2 f() {
        throw new RuntimeException("Stub!");
    }

    public void a(h.a.a.b_2 record) {
        throw new RuntimeException("Stub!");
    }

    public void a(String string, String string2) {
        throw new RuntimeException("Stub!");
    }
}
