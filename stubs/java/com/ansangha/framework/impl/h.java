// Stand-in for the obfuscated framework's GL screen: a is the game, b its GL graphics; a() takes
// input and updates, b() draws a frame.
package com.ansangha.framework.impl;

import com.ansangha.framework.c;

public abstract class h {
    protected final c a;
    protected final g b;

    public h(c game) {
        a = game;
        b = ((f) game).b();
    }

    public abstract void a();

    public abstract void b();
}
