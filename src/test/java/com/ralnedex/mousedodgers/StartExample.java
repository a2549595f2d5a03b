/*
 * SCREENS names each currentScreen value from 0 to 7, and the other tests' screen numbers follow
 * it. Three seconds falls inside the 1.5 to 5 s that MenuTest allows for the launch fade, so the
 * printout can name either the fade or the main menu.
 */
package com.ralnedex.mousedodgers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the game as Android and the GL thread would, prints its log lines, and ends with the screen it reached. */
@RunWith(RobolectricTestRunner.class)
public class StartExample
{
    static final String[] SCREENS = { "fade", "main menu", "help", "credits", "play", "pause", "game over", "confirm new game" };

    @Test
    public void start()
    {
        // Routing Robolectric's log to System.out makes the app's Log lines appear in the run's
        // output.
        ShadowLog.stream = System.out;
        Host host = new Host();
        host.frames(3);
        System.out.println("Screen reached: " + SCREENS[host.screen.currentScreen]);
    }
}
