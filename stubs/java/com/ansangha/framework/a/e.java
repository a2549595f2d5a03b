// Stand-in for the obfuscated framework's texture region: the part of texture a at b, c, b + d,
// c + e, in pixels.
package com.ansangha.framework.a;

public final class e {
    public final d a;
    public final float b, c, d, e;

    public e(d texture, float x, float y, float width, float height) {
        a = texture;
        b = x;
        c = y;
        d = width;
        e = height;
    }
}
