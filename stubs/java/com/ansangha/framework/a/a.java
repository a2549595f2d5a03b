// Stand-in for the obfuscated framework's 2D camera: an 800x480 view with y pointing down.
package com.ansangha.framework.a;

import com.ansangha.framework.impl.g;

import javax.microedition.khronos.opengles.GL10;

public final class a {
    final g a;

    public a(g graphics) {
        a = graphics;
    }

    public void a() {
        GL10 gl = a.a();
        gl.glViewport(0, 0, a.b(), a.c());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        gl.glOrthof(0, 800, 480, 0, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }
}
