// Stand-in for the obfuscated framework's sound: it opens its asset file and keeps its play state
// (a plays so far, b playing); nothing is heard.
package com.ansangha.framework.impl;

import android.content.res.AssetManager;

import java.io.IOException;

public final class b {
    public int a;
    public boolean b;

    public b(AssetManager assets, String file) {
        try {
            assets.open(file).close();
        } catch (IOException x) {
            throw new RuntimeException("Couldn't load sound '" + file + "'", x);
        }
    }

    public void a() {
        a++;
        b = true;
    }

    public void b() {
        b = false;
    }
}
