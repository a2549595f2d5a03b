package com.ralnedex.mousedodgers;

import com.ansangha.framework.b.c;

import java.util.Random;

public final class Mouse
{
    static final Random random = new Random();

    final c position = new c();
    float speed;
    boolean shown;
    boolean active = true;
    float lastShown;

    Mouse()
    {
        this(0);
    }

    Mouse(float speed2)
    {
        speed = speed2;
        respawnRandom();
    }

    c getPosition()
    {
        return position;
    }

    boolean isShown()
    {
        return shown;
    }

    void setShown(boolean shown2)
    {
        shown = shown2;
    }

    boolean isActive()
    {
        return active;
    }

    void setActive(boolean active2)
    {
        active = active2;
    }

    float getSpeed()
    {
        return speed;
    }

    void setSpeed(float speed2)
    {
        speed = speed2;
    }

    void moveUp()
    {
        position.d -= speed;
        if (position.d < 0)
            position.d += 480;
    }

    void moveDown()
    {
        position.d += speed;
        if (position.d > 480)
            position.d -= 480;
    }

    void moveLeft()
    {
        position.c -= speed;
        if (position.c < 0)
            position.c += 800;
    }

    void moveRight()
    {
        position.c += speed;
        if (position.c > 800)
            position.c -= 800;
    }

    // A hidden icon shows again at a random place once that many seconds have passed since it last showed.
    void trySpawn(float now, float seconds)
    {
        if (!shown && now - lastShown > seconds)
        {
            respawnRandom();
            shown = true;
            lastShown = now;
        }
    }

    void respawnRandom()
    {
        position.a(random.nextFloat() * 800, random.nextFloat() * 480);
    }
}
