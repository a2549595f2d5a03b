/*
 * Test helper shared by the test classes. Its constructor brings the activity up through
 * Robolectric and gives it a surface by hand. After that each helper drives the game one frame at
 * a time with a 16 ms sleep, so wall-clock time passes between frames as the tests' timings need.
 * Touches are scaled from 800x480 to view pixels and are always followed by a frame. toMenu and
 * toPlay wait on screen state against a deadline, and park and critters give the tests fixed
 * positions. Screen numbers follow StartExample's list: 1 is the main menu and 4 is play.
 */
package com.ralnedex.mousedodgers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import gldevice.NoGL;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Plays Android's part and the GL thread's for the activity: surface, frames and touches. */
final class Host
{
    final MouseDodgersActivity activity;
    final View view;
    final GameScreen screen;

    Host()
    {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs anything posted to it before the view is looked up.
        activity = Robolectric.buildActivity(MouseDodgersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The game's view is the first child of the content frame, and touch scales by its width
        // and height.
        view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // No GL thread runs here, so the surface callbacks are called in order: created, which
        // loads Assets on the first call, then changed with the view's size.
        activity.onSurfaceCreated(NoGL.GL, null);
        activity.onSurfaceChanged(NoGL.GL, view.getWidth(), view.getHeight());
        // The same d field that onBackPressed casts, read after the surface calls.
        screen = (GameScreen) activity.d;
        // The next test's application has to ask for the list again.
        MouseDodgersApplication.leaderboards = null;
    }

    void frame()
    {
        activity.onDrawFrame(NoGL.GL);
        try
        {
            // Each frame costs 16 ms plus its own work, so frames(1) gives at most about 60
            // frames.
            Thread.sleep(16);
        }
        catch (InterruptedException x)
        {
            throw new AssertionError(x);
        }
    }

    void frames(double seconds)
    {
        // Runs whole frames until the deadline, so the last one may end up to one frame past it.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end)
            frame();
    }

    void until(BooleanSupplier reached, double seconds)
    {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        // The condition is checked before each frame, so a state already reached costs no frame;
        // the deadline fails the test only while the state is still not reached.
        while (!reached.getAsBoolean())
        {
            assertTrue("not reached in " + seconds + " s", System.nanoTime() < end);
            frame();
        }
    }

    void toMenu()
    {
        until(() -> screen.currentScreen == 1, 10);
        frame();
    }

    /** A touch at x, y of the 800x480 design space, as the view would get it, then one frame. */
    void touch(int action, float x, float y)
    {
        long t = SystemClock.uptimeMillis();
        // For example, with a 1600x960 view the design point 686,117 becomes 1372,234; the final 0
        // is the meta state.
        MotionEvent event = MotionEvent.obtain(t, t, action, x * view.getWidth() / 800, y * view.getHeight() / 480, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        frame();
    }

    void press(float x, float y)
    {
        touch(MotionEvent.ACTION_DOWN, x, y);
    }

    void drag(float x, float y)
    {
        touch(MotionEvent.ACTION_MOVE, x, y);
    }

    void release(float x, float y)
    {
        touch(MotionEvent.ACTION_UP, x, y);
    }

    void tap(float x, float y)
    {
        press(x, y);
        release(x, y);
    }

    /** From the menu into play, past the countdown; park() puts the critters and icons away from the cursor, drops bonus critters and any shield, and sets the cursor's size back, so that nothing random is caught. */
    void toPlay()
    {
        toMenu();
        // 686,117 is the first side button on the menu, which MenuTest shows leads to play (screen
        // 4).
        tap(686, 117);
        until(() -> screen.countdownOver, 5);
        park();
    }

    void park()
    {
        screen.enemyCount = 0;
        screen.shield.setShown(false);
        screen.cursor.setRadius(25);
        screen.cursor.getBounds().a(1, 1);
        for (Mouse critter : critters())
            critter.getPosition().a(700, 420);
        screen.shieldIcon.getPosition().a(700, 420);
        screen.speedIcon.getPosition().a(700, 420);
    }

    Mouse[] critters()
    {
        // Slots 0 to 11 hold the four regular groups and slots 12 to 23 the four bonus groups,
        // three each; PlayTest's caught counts only the first 12.
        Mouse[] all = new Mouse[24];
        for (int i = 0; i < 3; i++)
        {
            all[i] = screen.critterGroupA[i];
            all[3 + i] = screen.critterGroupB[i];
            all[6 + i] = screen.critterGroupC[i];
            all[9 + i] = screen.critterGroupD[i];
            all[12 + i] = screen.bonusGroupA[i];
            all[15 + i] = screen.bonusGroupB[i];
            all[18 + i] = screen.bonusGroupC[i];
            all[21 + i] = screen.bonusGroupD[i];
        }
        return all;
    }
}
