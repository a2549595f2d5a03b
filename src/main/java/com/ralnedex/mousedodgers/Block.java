/*
 * Holds a fixed position object and a raised flag that starts true. The menu tests read this flag
 * to tell a button drawn pressed (false) from one drawn up (true).
 */
package com.ralnedex.mousedodgers;

import com.ansangha.framework.b.c;

public final class Block
{
    final c position;
    boolean raised = true;

    Block()
    {
        this(0, 0, 0, 0);
    }

    Block(float x, float y, float width, float height)
    {
        position = new c(x, y);
    }

    c getPosition()
    {
        return position;
    }

    boolean isRaised()
    {
        return raised;
    }

    void setRaised(boolean raised)
    {
        this.raised = raised;
    }
}
