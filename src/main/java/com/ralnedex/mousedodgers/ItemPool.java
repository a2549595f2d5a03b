/*
 * Fills the GameState slots of items in order. spawn writes position and size into the next slot
 * and returns its index, which enable later takes; resetAll disables every slot but leaves used
 * unchanged.
 */
package com.ralnedex.mousedodgers;

public final class ItemPool
{
    GameState[] items;
    int used;

    int spawn(int x, int y, int width, int height)
    {
        GameState item = items[used];
        item.x = x;
        item.y = y;
        item.width = width;
        item.height = height;
        // used must stay below items.length, or the array access throws.
        return used++;
    }

    void resetAll()
    {
        for (GameState item : items)
            item.enabled = false;
    }

    void enable(int i)
    {
        items[i].enabled = true;
    }
}
