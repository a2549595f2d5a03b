/*
 * Mutable holder for one game's counters, flags and screen geometry, with package-private fields
 * open to direct access within the package.
 */
package com.ralnedex.mousedodgers;

public final class GameState
{
    boolean gameOver;
    int highScore;
    int lives;
    boolean held;
    boolean paused;
    int score;
    boolean newPress;
    int level;
    int selectedMouse;
    int coins;
    int tick;
    int combo;
    int frameCount;
    int misses;
    boolean enabled;
    boolean released;
    int x, y, width, height;
    int offsetX, offsetY;
    int grabX, grabY;

    public GameState()
    {
        newPress = false;
        held = false;
        paused = false;
        gameOver = false;
        // Only this field starts away from its type default, at -1 instead of 0; the other
        // explicit assignments repeat the defaults.
        selectedMouse = -1;
        tick = 0;
    }
}
