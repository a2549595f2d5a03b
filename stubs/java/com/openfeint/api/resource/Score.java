// Stand-in for OpenFeint's score resource: submitTo adds the score to the board held in memory
// and calls back at once, telling whether it is the board's new best.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.List;

public class Score {
    public final long score;
    public final String displayText;

    public Score(long score, String displayText) {
        this.score = score;
        this.displayText = displayText;
    }

    public abstract static class SubmitToCB {
        public abstract void onSuccess(boolean newHighScore);
    }

    /**
     * Unlike OpenFeint, nothing goes to a server and no failure callback is ever made.
     */
    public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
        List<Score> board = Leaderboard.held.get(leaderboard.resourceID);
        if (board == null) {
            board = new ArrayList<Score>();
            Leaderboard.held.put(leaderboard.resourceID, board);
        }
        boolean best = true;
        for (Score s : board)
            if (s.score >= score)
                best = false;
        board.add(this);
        cb.onSuccess(best);
    }
}
