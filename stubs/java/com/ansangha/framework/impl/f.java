// Stand-in for the obfuscated framework's GL game activity: it makes the view, the touch input and
// the GL graphics, makes the start screen on the first surface, and runs the screen each frame.
package com.ansangha.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.ansangha.framework.c;
import com.ansangha.framework.d;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class f extends Activity implements GLSurfaceView.Renderer, c {
    GLSurfaceView a;
    g b;
    d c;
    public h d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a = new GLSurfaceView(this);
        a.setRenderer(this);
        b = new g(a);
        c = new d();
        a.setOnTouchListener(c);
        setContentView(a);
    }

    @Override
    public d a() {
        return c;
    }

    public g b() {
        return b;
    }

    public abstract h c();

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        b.b = gl;
        if (d == null)
            d = c();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        d.a();
        d.b();
    }
}
