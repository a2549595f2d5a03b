/*
 * Checks small rules: how the button pool treats a release with no press and a second press off
 * the button, NumberDisplay's digit picking, edge wrapping in Mouse movement, and Player's strict
 * circle test. The last three build their objects directly, with no Host.
 */
package com.ralnedex.mousedodgers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ansangha.framework.b.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest
{
    @Test
    public void poolBandsClearKeepOrIgnoreAButton()
    {
        Host host = new Host();
        host.toMenu();
        GameState play = host.screen.buttonBoard.items[host.screen.sideButtonIds[0]];
        // A release with no press before it changes nothing.
        host.release(300, 300);
        assertEquals(1, host.screen.currentScreen);
        host.press(686, 117);
        host.frame();
        assertTrue(play.held);
        int clicks = Assets.buttonSound.a;
        // A second press at 596,117, off the play button, clears its held and newPress flags,
        // raises it and makes no click; the later release does nothing.
        host.press(596, 117);
        host.frame();
        assertFalse(play.held || play.newPress);
        assertTrue(host.screen.menuButtons[0].isRaised());
        assertEquals(clicks, Assets.buttonSound.a);
        host.release(596, 117);
        assertEquals(1, host.screen.currentScreen);
    }

    @Test
    public void numberDisplayShowsItsDigitsFromTheLeft()
    {
        // Digit j is drawn at 320 + 50 * j, so j = 2 lands at 420; 0 shows as a single digit 0.
        NumberDisplay score = new NumberDisplay(5, 0, 320, 50, 50);
        assertEquals(1, score.getDigitCount());
        assertEquals(0, score.getDigit(0));
        score.addValue(120);
        assertEquals(3, score.getDigitCount());
        assertEquals(1, score.getDigit(0));
        assertEquals(2, score.getDigit(1));
        assertEquals(0, score.getDigit(2));
        assertEquals(420, score.getDigitX(2), 0);
        // 1234567 has seven digits, but the count caps at 5: getDigit(0) divides four times to 123
        // and takes 3, and getDigit(4) takes 7, so the display shows 34567.
        score.addValue(1234447);
        assertEquals(1234567, score.getValue());
        assertEquals(5, score.getDigitCount());
        assertEquals(3, score.getDigit(0));
        assertEquals(7, score.getDigit(4));
    }

    @Test
    public void critterLeavingTheFieldComesBackAtTheOppositeEdge()
    {
        Mouse critter = new Mouse(3);
        // From 1,1 with speed 3, up and left give -2, wrapped to 478 and 798; down and right then
        // give 481 and 801, which wrap back to 1.
        critter.getPosition().a(1, 1);
        critter.moveUp();
        critter.moveLeft();
        assertEquals(478, critter.getPosition().d, 0.001);
        assertEquals(798, critter.getPosition().c, 0.001);
        critter.moveDown();
        critter.moveRight();
        assertEquals(1, critter.getPosition().d, 0.001);
        assertEquals(1, critter.getPosition().c, 0.001);
    }

    @Test
    public void cursorCollidesWithinItsRadius()
    {
        Player cursor = new Player();
        // With radius 25 at 400,240, a point 24 away gives 576 < 625, a hit, and one 26 away gives
        // 676, a miss; with radius 45 the offset 30,30 gives 1800 < 2025, a hit.
        assertTrue(cursor.collidesWith(new c(424, 240)));
        assertFalse(cursor.collidesWith(new c(400, 266)));
        cursor.setRadius(45);
        assertTrue(cursor.collidesWith(new c(430, 270)));
    }
}
