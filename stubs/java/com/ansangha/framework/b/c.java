// Stand-in for the obfuscated framework's 2D vector: c is x, d is y.
package com.ansangha.framework.b;

public final class c {
    public float c;
    public float d;

    public c() {
    }

    public c(float x, float y) {
        c = x;
        d = y;
    }

    public void a(float x, float y) {
        c = x;
        d = y;
    }
}
