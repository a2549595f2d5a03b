/*
 * Robolectric tests of play itself, each on a fresh Host. They cover the countdown, cursor control
 * and catching critters, the shield and speed icons, game over with its score sent to
 * Leaderboard.held, the pause menu, the timed rise in critter count and speed, and the in-play
 * sound toggle. Critters and icons are moved by hand with put, onto the cursor to touch them or to
 * 700,420 to keep them away. Timers are wound back by subtracting from the screen's time fields
 * instead of waiting. Screen numbers follow StartExample's list: 1 main menu, 4 play, 5 pause, 6
 * game over, 7 confirm new game.
 */
package com.ralnedex.mousedodgers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ansangha.framework.b.c;
import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlayTest
{
    /**
     * Copies the point's c and d into the critter's position, so the critter sits exactly on that
     * point.
     */
    static void put(Mouse critter, c at)
    {
        critter.getPosition().a(at.c, at.d);
    }

    @Test
    public void playCountsDownThenTheCursorCatchesCritters()
    {
        Host host = new Host();
        host.toMenu();
        GameScreen screen = host.screen;
        host.tap(686, 117);
        assertEquals(4, screen.currentScreen);
        // The countdown shows 2 after 0.5 s and 1 after 1.5 s, dropping one per second, and ends
        // showing 0 within a further 1.5 s.
        host.frames(0.5);
        assertEquals(2, screen.countdownDisplay.getValue());
        host.frames(1);
        assertEquals(1, screen.countdownDisplay.getValue());
        assertFalse(screen.countdownOver);
        host.until(() -> screen.countdownOver, 1.5);
        assertEquals(0, screen.countdownDisplay.getValue());
        host.park();

        // After park every critter is at 700,420; one frame later group A's first critter has d
        // lower by its speed, as moveUp gives.
        Mouse up = screen.critterGroupA[0];
        host.frame();
        assertEquals(420 - up.getSpeed(), up.getPosition().d, 0.01);

        c cursor = screen.cursor.getPosition();
        // Press and drag move the cursor to the touched point, within 2 units of rounding from the
        // view scale.
        host.press(200, 300);
        assertEquals(200, cursor.c, 2);
        assertEquals(300, cursor.d, 2);
        host.drag(300, 350);
        assertEquals(300, cursor.c, 2);
        assertEquals(350, cursor.d, 2);

        int score = screen.scoreCounter.getValue(), eaten = Assets.foodSound.a;
        // One regular catch adds 10 to the score and one food sound, and grows the radius from 25
        // to 26 and the drawn scale from 1 to 1.05.
        put(screen.critterGroupA[0], cursor);
        host.frame();
        assertEquals(score + 10, screen.scoreCounter.getValue());
        assertEquals(eaten + 1, Assets.foodSound.a);
        assertEquals(26, screen.cursor.getRadius(), 0.01);
        assertEquals(1.05, screen.cursor.getBounds().c, 0.001);
        // The cursor moves away before the next put; the group B critter then adds 20, for 30 over
        // the start.
        host.drag(100, 100);
        put(screen.critterGroupB[2], cursor);
        host.frame();
        assertEquals(score + 30, screen.scoreCounter.getValue());

        host.drag(300, 350);
        // All twelve regular critters are dropped on the cursor at once; the scale lands between
        // 1.5 and 1.56, and at least 11 end up inactive.
        for (int i = 0; i < 12; i++)
            put(host.critters()[i], cursor);
        host.frame();
        host.drag(100, 100);
        float scale = screen.cursor.getBounds().c;
        assertTrue("scale " + scale, scale >= 1.5f && scale < 1.56f);
        int away = caught(host);
        assertTrue(away >= 11);
        // Caught critters come back over time: within 0.5 s at most one returns, and after 1.1 s
        // more between one and three have returned, but not all.
        host.frames(0.5);
        assertTrue(caught(host) >= away - 1);
        host.frames(1.1);
        assertTrue(caught(host) >= away - 3 && caught(host) < away);
    }

    /**
     * Counts the inactive ones among the twelve regular critters, which are slots 0 to 11 of
     * Host.critters.
     */
    static int caught(Host host)
    {
        int n = 0;
        for (int i = 0; i < 12; i++)
            if (!host.critters()[i].isActive())
                n++;
        return n;
    }

    @Test
    public void shieldAndSpeedIconsChangeTheCursor()
    {
        Host host = new Host();
        host.toPlay();
        GameScreen screen = host.screen;
        c cursor = screen.cursor.getPosition();
        int shields = Assets.shieldSound.a;
        // Catching the shield icon shows the shield, grows the radius to 45, plays the shield
        // sound once and hides the icon.
        put(screen.shieldIcon, cursor);
        host.frame();
        assertTrue(screen.shield.isShown());
        assertEquals(45, screen.cursor.getRadius(), 0.01);
        assertEquals(shields + 1, Assets.shieldSound.a);
        assertFalse(screen.shieldIcon.isShown());

        // One bonus critter is enabled and the respawn time is set to now; with the shield up,
        // that critter on the cursor leaves the game in play.
        screen.enemyCount = 1;
        screen.lastRespawnTime = screen.now;
        put(screen.bonusGroupA[0], cursor);
        host.frame();
        assertEquals(4, screen.currentScreen);

        // Moving the shield start 5 s back ends the shield on the next frame and sets the radius
        // back to 25.
        screen.shieldStartTime -= 5;
        host.frame();
        assertFalse(screen.shield.isShown());
        assertEquals(25, screen.cursor.getRadius(), 0.01);
        host.frame();
        assertEquals(4, screen.currentScreen);
        screen.bonusGroupA[0].getPosition().a(700, 420);
        host.drag(100, 100);
        // Winding the icon's lastShown back 12 s lets trySpawn show it again on the next frame.
        screen.shieldIcon.lastShown -= 12;
        host.frame();
        assertTrue(screen.shieldIcon.isShown());

        // The speed icon undoes growth: radius 30 and scale 1.3 go back to 25 and 1. It does so
        // once only, since a later radius of 30 stays.
        screen.cursor.setRadius(30);
        screen.cursor.getBounds().a(1.3f, 1.3f);
        put(screen.speedIcon, cursor);
        host.frame();
        assertEquals(25, screen.cursor.getRadius(), 0.01);
        assertEquals(1, screen.cursor.getBounds().c, 0.001);
        assertFalse(screen.speedIcon.isShown());
        screen.cursor.setRadius(30);
        host.frame();
        assertEquals(30, screen.cursor.getRadius(), 0.01);
        // The speed icon stays hidden without winding back; moving lastShown 8 s back brings it
        // again.
        host.drag(200, 100);
        host.frame();
        assertFalse(screen.speedIcon.isShown());
        screen.speedIcon.lastShown -= 8;
        host.frame();
        assertTrue(screen.speedIcon.isShown());
    }

    @Test
    public void gameOverSendsTheScoreAndOffersANewGame()
    {
        Host host = new Host();
        host.toPlay();
        GameScreen screen = host.screen;
        c cursor = screen.cursor.getPosition();
        put(screen.critterGroupA[0], cursor);
        host.frame();
        int score = screen.scoreCounter.getValue();
        // One regular catch gives at least 10; then bonus group C on the cursor, with no shield,
        // ends the game on screen 6.
        assertTrue(score >= 10);
        screen.enemyCount = 1;
        put(screen.bonusGroupC[0], cursor);
        host.frame();
        assertEquals(6, screen.currentScreen);
        assertEquals(score, screen.resultDisplay.getValue());
        // The last score held for the leaderboard id matches, the first OpenFeint log line comes
        // from ScoreSubmitCallback.onSuccess, and the game track's a flag is cleared.
        List<Score> sent = Leaderboard.held.get("YOUR_LEADERBOARD_ID");
        assertEquals(score, sent.get(sent.size() - 1).score);
        assertTrue(ShadowLog.getLogsForTag("OpenFeint").get(0).msg.startsWith("Score submitted"));
        assertFalse(Assets.musicTracks[1].a);

        // 400,330 on game over opens the confirm screen; 400,240 there starts a new game with a
        // score of 0 and a fresh countdown at 2 or more.
        host.tap(400, 330);
        assertEquals(7, screen.currentScreen);
        host.tap(400, 240);
        assertEquals(4, screen.currentScreen);
        assertEquals(0, screen.scoreCounter.getValue());
        assertFalse(screen.countdownOver);
        assertTrue(screen.countdownDisplay.getValue() >= 2);

        // A second game over with the shield forced off; this time 400,330 and then 400,310 lead
        // back to the main menu.
        host.until(() -> screen.countdownOver, 3);
        screen.enemyCount = 1;
        put(screen.bonusGroupA[0], cursor);
        screen.shield.setShown(false);
        host.frame();
        assertEquals(6, screen.currentScreen);
        host.tap(400, 330);
        host.tap(400, 310);
        assertEquals(1, screen.currentScreen);
    }

    @Test
    public void pauseResumesRestartsOrLeaves()
    {
        Host host = new Host();
        host.toPlay();
        GameScreen screen = host.screen;
        // A group D catch gives a non-zero score before pausing.
        put(screen.critterGroupD[0], screen.cursor.getPosition());
        host.frame();
        int score = screen.scoreCounter.getValue();
        host.tap(750, 50);
        assertEquals(5, screen.currentScreen);
        // While paused, critters do not move for 0.2 s.
        float y = screen.critterGroupA[1].getPosition().d;
        host.frames(0.2);
        assertEquals(y, screen.critterGroupA[1].getPosition().d, 0);
        // 400,200 resumes play with no new countdown, the score kept and group A moving up again.
        host.tap(400, 200);
        assertEquals(4, screen.currentScreen);
        assertTrue(screen.countdownOver);
        assertEquals(score, screen.scoreCounter.getValue());
        assertTrue(screen.critterGroupA[1].getPosition().d < y);

        host.tap(750, 50);
        // 400,260 restarts with a new countdown and a score of 0, and 400,320 leaves for the main
        // menu.
        host.tap(400, 260);
        assertEquals(4, screen.currentScreen);
        assertFalse(screen.countdownOver);
        assertEquals(0, screen.scoreCounter.getValue());

        host.tap(750, 50);
        host.tap(400, 320);
        assertEquals(1, screen.currentScreen);
    }

    @Test
    public void critterSpeedAndBonusCrittersRiseOverTime()
    {
        Host host = new Host();
        host.toPlay();
        GameScreen screen = host.screen;
        // Regular critters start at speed 2.25.
        assertEquals(2.25f, screen.critterGroupA[0].getSpeed(), 0);
        for (int i = 1; i <= 3; i++)
        {
            // Each 60 s wound back on lastSpawnTime adds one bonus critter, and each new one is
            // parked so it cannot end the game; a fourth step leaves the count at 3.
            screen.lastSpawnTime -= 60;
            host.frame();
            assertEquals(i, screen.enemyCount);
            screen.bonusGroupA[i - 1].getPosition().a(700, 420);
            screen.bonusGroupB[i - 1].getPosition().a(700, 420);
            screen.bonusGroupC[i - 1].getPosition().a(700, 420);
            screen.bonusGroupD[i - 1].getPosition().a(700, 420);
        }
        screen.lastSpawnTime -= 60;
        host.frame();
        assertEquals(3, screen.enemyCount);

        // Winding lastSpeedUpTime back 30 s raises regular and bonus critters alike from 2.25 to
        // 2.5. If each step adds the same 0.25, five more would reach 3.75, yet 3.5 is expected,
        // so the speed stops there.
        screen.lastSpeedUpTime -= 30;
        host.frame();
        assertEquals(2.5f, screen.critterGroupD[2].getSpeed(), 0);
        assertEquals(2.5f, screen.bonusGroupB[2].getSpeed(), 0);
        for (int i = 0; i < 5; i++)
        {
            screen.lastSpeedUpTime -= 30;
            host.frame();
        }
        assertEquals(3.5f, screen.critterGroupC[1].getSpeed(), 0);
        assertEquals(3.5f, screen.bonusGroupA[0].getSpeed(), 0);
        assertEquals(4, screen.currentScreen);
    }

    @Test
    public void soundToggleFlipsOncePerPressInPlay()
    {
        Host host = new Host();
        host.toPlay();
        GameScreen screen = host.screen;
        // 670,50 in play is the sound toggle. Held for 0.2 s, it flips soundEnabled once and
        // clears the game track's flag; release does not flip it back, and the next press turns
        // both on again.
        host.press(670, 50);
        host.frames(0.2);
        assertFalse(screen.soundEnabled);
        assertFalse(Assets.musicTracks[1].a);
        host.release(670, 50);
        host.frame();
        assertFalse(screen.soundEnabled);
        host.press(670, 50);
        host.frames(0.2);
        assertTrue(screen.soundEnabled);
        assertTrue(Assets.musicTracks[1].a);
        host.release(670, 50);
        assertTrue(screen.soundEnabled);
    }
}
