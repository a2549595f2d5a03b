package com.ralnedex.mousedodgers;

import com.ansangha.framework.b.c;

public final class Block
{
    final c position;
    final float width, height;
    boolean moving = true;

    Block()
    {
        this(0, 0, 0, 0);
    }

    Block(float x, float y, float width2, float height2)
    {
        position = new c(x, y);
        width = width2;
        height = height2;
    }

    c getPosition()
    {
        return position;
    }

    boolean isMoving()
    {
        return moving;
    }

    void setMoving(boolean moving2)
    {
        moving = moving2;
    }
}
