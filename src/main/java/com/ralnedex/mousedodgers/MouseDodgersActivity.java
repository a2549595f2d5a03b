/*
 * Android entry point for the game. It hands the framework a GameScreen from c, loads Assets the
 * first time the GL surface is created, and makes the back key leave help or credits for the main
 * menu instead of doing its default.
 */
package com.ralnedex.mousedodgers;

import com.ansangha.framework.impl.f;
import com.ansangha.framework.impl.h;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public final class MouseDodgersActivity extends f
{
    boolean firstTimeCreate = true;

    @Override
    public h c()
    {
        return new GameScreen(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        super.onSurfaceCreated(gl, config);
        // Only the first surface creation loads; later ones reuse the static objects Assets
        // already holds.
        if (firstTimeCreate)
        {
            Assets.load(getAssets());
            firstTimeCreate = false;
        }
    }

    @Override
    public void onBackPressed()
    {
        // d holds the screen and is read as a GameScreen; a null d falls through to the default
        // back handling, which MenuTest shows finishing the activity on the menu.
        GameScreen screen = (GameScreen) d;
        if (screen != null && (screen.currentScreen == screen.helpScreen || screen.currentScreen == screen.creditsScreen))
            screen.setScreen(screen.menuScreen);
        else
            super.onBackPressed();
    }
}
