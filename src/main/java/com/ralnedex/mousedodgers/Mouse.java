/*
 * A moving game object with a float speed, a position that wraps around an 800 by 480 field, and
 * shown and active flags; PlayTest uses it for critters and for the shield and speed icons. Each
 * move call shifts the position by speed along one axis and wraps it to the opposite edge.
 * trySpawn and respawnRandom place it anew at random, and every mouse shares one static Random.
 */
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
    /**
     * Time of the last trySpawn that showed it. Because it starts at 0, the first trySpawn waits
     * until now passes the seconds given.
     */
    float lastShown;

    Mouse()
    {
        this(0);
    }

    Mouse(float speed)
    {
        this.speed = speed;
        // Every new mouse starts at a random place, even one with speed 0.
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

    void setShown(boolean shown)
    {
        this.shown = shown;
    }

    boolean isActive()
    {
        return active;
    }

    void setActive(boolean active)
    {
        this.active = active;
    }

    float getSpeed()
    {
        return speed;
    }

    void setSpeed(float speed)
    {
        this.speed = speed;
    }

    void moveUp()
    {
        position.d -= speed;
        // Wraps once per step: a step of at most 480 lands back in 0 to 480, and 0 and 480
        // themselves are kept.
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

    /**
     * Places it uniformly in 0 to 800 by 0 to 480, with the upper ends excluded, through the
     * position's a method.
     */
    void respawnRandom()
    {
        position.a(random.nextFloat() * 800, random.nextFloat() * 480);
    }
}
