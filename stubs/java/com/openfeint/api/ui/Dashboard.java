// Stand-in for OpenFeint's dashboard: no screen opens here, so it logs the board's scores, best
// first, as the dashboard would list them.
package com.openfeint.api.ui;

import android.util.Log;

import com.openfeint.api.resource.Leaderboard;
import com.openfeint.api.resource.Score;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Dashboard {
    public static void openLeaderboard(String leaderboardID) {
        List<Score> scores = new ArrayList<Score>();
        if (Leaderboard.held.containsKey(leaderboardID))
            scores.addAll(Leaderboard.held.get(leaderboardID));
        Collections.sort(scores, (x, y) -> Long.compare(y.score, x.score));
        Log.i("Dashboard", "Leaderboard " + leaderboardID + ": " + scores.size() + " scores");
        for (int i = 0; i < scores.size(); i++) {
            Score s = scores.get(i);
            Log.i("Dashboard", (i + 1) + ". " + (s.displayText != null ? s.displayText : String.valueOf(s.score)));
        }
    }
}
