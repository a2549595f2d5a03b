/*
 * Robolectric tests of the screens reached from the main menu, each on a fresh Host. They cover
 * the launch fade, help and credits with the back key, the scores list, the sound setting, how a
 * menu button reacts to press, drag and release, and which music track runs on each screen. Screen
 * numbers follow StartExample's list: 0 fade, 1 main menu, 2 help, 3 credits, 4 play, 5 pause. The
 * five side buttons share x 686 and sit 74 apart in y: 117 play, 191 help, 265 scores, 339
 * credits, 413 sound.
 */
package com.ralnedex.mousedodgers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
    @Test
    public void launchFadesIntoTheMainMenu()
    {
        // Checked before Host exists, because Host clears the list; the application's onCreate has
        // already run when the test method starts.
        assertNotNull(MouseDodgersApplication.leaderboards);
        Host host = new Host();
        GameScreen screen = host.screen;
        long start = System.nanoTime();
        host.frames(1);
        assertEquals(0, screen.currentScreen);
        host.toMenu();
        double took = (System.nanoTime() - start) / 1e9;
        // Wall-clock time from Host to the menu must fall between 1.5 and 5 s.
        assertTrue("fade took " + took + " s", took > 1.5 && took < 5);
        // The menu shows all five side buttons and the menu toggle enabled in the pool, while the
        // first pause-menu button stays off.
        for (int i = 0; i < 5; i++)
            assertTrue(screen.buttonBoard.items[screen.sideButtonIds[i]].enabled);
        assertTrue(screen.buttonBoard.items[screen.menuToggleId].enabled);
        assertFalse(screen.buttonBoard.items[screen.pauseMenuIds[0]].enabled);
    }

    @Test
    public void helpAndBackReturnToTheMenuWhereBackLeaves()
    {
        Host host = new Host();
        host.toMenu();
        host.tap(686, 191);
        assertEquals(2, host.screen.currentScreen);
        // Leaving the menu turns its side buttons off, so they cannot be hit from help.
        assertFalse(host.screen.buttonBoard.items[host.screen.sideButtonIds[0]].enabled);
        host.activity.onBackPressed();
        assertEquals(1, host.screen.currentScreen);
        assertFalse(host.activity.isFinishing());
        // On the menu itself, back falls to the default, which finishes the activity.
        host.activity.onBackPressed();
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void creditsAndBackReturnToTheMenu()
    {
        Host host = new Host();
        host.toMenu();
        host.tap(686, 339);
        assertEquals(3, host.screen.currentScreen);
        host.activity.onBackPressed();
        assertEquals(1, host.screen.currentScreen);
    }

    @Test
    public void scoresButtonListsTheScoresSentBestFirst()
    {
        Host host = new Host();
        host.toMenu();
        // Leaderboard.held is cleared so that only the two scores sent here are listed.
        Leaderboard.held.clear();
        new Score(30, null).submitTo(new Leaderboard("YOUR_LEADERBOARD_ID"), new ScoreSubmitCallback(host.screen));
        new Score(120, null).submitTo(new Leaderboard("YOUR_LEADERBOARD_ID"), new ScoreSubmitCallback(host.screen));
        // The scores button stays on screen 1 and logs under the Dashboard tag, first a header
        // line and then the scores from highest down.
        host.tap(686, 265);
        assertEquals(1, host.screen.currentScreen);
        List<String> shown = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Dashboard"))
            shown.add(item.msg);
        assertEquals(List.of("Leaderboard YOUR_LEADERBOARD_ID: 2 scores", "1. 120", "2. 30"), shown);
    }

    @Test
    public void fifthMenuButtonTurnsSoundOffAndKeepsTheSetting()
    {
        Host host = new Host();
        host.toMenu();
        host.tap(686, 413);
        assertFalse(host.screen.soundEnabled);
        // soundEnabled goes false while savedSoundOn still reads true, and the screen stays the
        // menu.
        assertTrue(host.screen.savedSoundOn);
        assertEquals(1, host.screen.currentScreen);
        // One more frame is needed before the menu track's a flag reads false.
        host.frame();
        assertFalse(Assets.musicTracks[0].a);
    }

    @Test
    public void buttonShowsPressedClicksOnceAndActsOnReleaseOverIt()
    {
        Host host = new Host();
        host.toMenu();
        GameScreen screen = host.screen;
        // buttonSound.a is read as a running count of clicks.
        int clicks = Assets.buttonSound.a;
        host.press(686, 117);
        // Holding for 0.2 s, about a dozen frames, adds only one click, so the click comes with
        // the press and not with each frame.
        host.frames(0.2);
        assertFalse(screen.menuButtons[0].isRaised());
        assertEquals(clicks + 1, Assets.buttonSound.a);
        // Dragging 90 units left, off the button, raises it again, and releasing there does
        // nothing.
        host.drag(596, 117);
        host.frame();
        assertTrue(screen.menuButtons[0].isRaised());
        host.release(596, 117);
        assertEquals(1, screen.currentScreen);
        // A press that drags off the button, followed by a tap on empty space at 300,300, also
        // does nothing.
        host.press(686, 117);
        host.drag(300, 300);
        host.release(300, 300);
        host.tap(300, 300);
        assertEquals(1, screen.currentScreen);
        // A drag of a few units that stays on the button still counts, and the release switches to
        // play. The three presses on the button made three clicks; the tap at 300,300 made none.
        host.press(686, 117);
        host.drag(690, 120);
        host.release(690, 120);
        assertEquals(4, screen.currentScreen);
        assertEquals(clicks + 3, Assets.buttonSound.a);
    }

    @Test
    public void musicFollowsTheScreen()
    {
        Host host = new Host();
        host.toMenu();
        com.ansangha.framework.impl.a menu = Assets.musicTracks[0], game = Assets.musicTracks[1];
        // On the menu only track 0 has both flags set.
        assertTrue(menu.a && menu.b);
        assertFalse(game.a);
        host.tap(686, 117);
        assertFalse(menu.a);
        assertTrue(game.a && game.b);
        // 750,50 in play opens the pause screen, which stops the game track; 400,320 there returns
        // to the menu and its track.
        host.tap(750, 50);
        assertEquals(5, host.screen.currentScreen);
        assertFalse(game.a);
        host.tap(400, 320);
        assertTrue(menu.a);
        // A tap at 50,430 on the menu clears both tracks' a flag, and a second tap sets the menu
        // track's flag again; each check waits one frame after the tap.
        host.tap(50, 430);
        host.frame();
        assertFalse(menu.a || game.a);
        host.tap(50, 430);
        host.frame();
        assertTrue(menu.a);
    }
}
