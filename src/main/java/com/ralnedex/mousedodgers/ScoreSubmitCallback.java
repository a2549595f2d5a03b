/*
 * Receives the result of a score submission to OpenFeint and, on success, writes one debug line
 * under the OpenFeint tag, worded by whether the score is a new high score.
 */
package com.ralnedex.mousedodgers;

import android.util.Log;

import com.openfeint.api.resource.Score;

final class ScoreSubmitCallback extends Score.SubmitToCB
{
    final GameScreen screen;

    ScoreSubmitCallback(GameScreen screen)
    {
        super();
        this.screen = screen;
    }

    @Override
    public final void onSuccess(boolean newHighScore)
    {
        Log.d("OpenFeint", newHighScore ? "Score submitted: new high score" : "Score submitted");
    }
}
