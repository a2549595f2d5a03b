// Stand-in for the obfuscated framework's sprite batcher: a(texture) begins, a() flushes, the
// others draw a region at x, y with an angle and a scale. No renderer runs here, so it draws
// nothing.
package com.ansangha.framework.a;

import com.ansangha.framework.impl.g;

public final class c {
    public c(g graphics) {
    }

    public void a(d texture) {
    }

    public void a() {
    }

    public void a(float x, float y, e region) {
    }

    public void a(float x, float y, float angle, e region) {
    }

    public void a(float x, float y, float scaleX, float scaleY, e region) {
    }

    public void a(float x, float y, float angle, float scaleX, float scaleY, e region) {
    }
}
