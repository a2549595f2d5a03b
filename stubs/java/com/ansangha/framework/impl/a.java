// Stand-in for the obfuscated framework's music: it opens its asset file and keeps its play
// state (a playing, b looping); nothing is heard.
package com.ansangha.framework.impl;

import android.content.res.AssetManager;

import java.io.IOException;

public final class a {
    public boolean a;
    public boolean b;

    public a(AssetManager assets, String file) {
        try {
            assets.open(file).close();
        } catch (IOException x) {
            throw new RuntimeException("Couldn't load music '" + file + "'", x);
        }
    }

    public void a() {
        a = true;
    }

    public void a(boolean looping) {
        b = looping;
    }

    public void b() {
        a = false;
    }

    public void c() {
        a = false;
    }
}
