// Stand-in for the obfuscated framework's GL graphics: the view and the GL10 it draws with.
package com.ansangha.framework.impl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

public final class g {
    final GLSurfaceView a;
    GL10 b;

    g(GLSurfaceView view) {
        a = view;
    }

    public GL10 a() {
        return b;
    }

    public int b() {
        return a.getWidth();
    }

    public int c() {
        return a.getHeight();
    }
}
