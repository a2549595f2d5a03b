/*
 * The cursor's state: a centre starting at 400,240, a drawn scale of 1,1, a catch radius of 25 and
 * a walk frame index timed by updateAnimation.
 */
package com.ralnedex.mousedodgers;

import com.ansangha.framework.b.c;

public final class Player
{
    final c position = new c(400, 240);
    final c bounds = new c(1, 1);
    float radius = 25;
    int frameIndex;
    float lastFrameTime;

    c getPosition()
    {
        return position;
    }

    // The drawn scale of the cursor.
    c getBounds()
    {
        return bounds;
    }

    float getRadius()
    {
        return radius;
    }

    void setRadius(float radius)
    {
        this.radius = radius;
    }

    /**
     * A point counts only if strictly inside, so one exactly radius away misses; squares are
     * compared, so no root is taken.
     */
    boolean collidesWith(c point)
    {
        float dx = point.c - position.c;
        float dy = point.d - position.d;
        return dx * dx + dy * dy < radius * radius;
    }

    void updateAnimation(float now)
    {
        // Advances at most one frame per call once more than 0.15 s have passed, wrapping by the
        // length of Assets.walkFrames, so Assets.load must run first; with two frames the index
        // goes 0, 1, 0.
        if (now - lastFrameTime > 0.15f)
        {
            frameIndex = (frameIndex + 1) % Assets.walkFrames.length;
            lastFrameTime = now;
        }
    }

    int getFrameIndex()
    {
        return frameIndex;
    }
}
