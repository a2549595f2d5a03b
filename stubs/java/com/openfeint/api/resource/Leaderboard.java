// Stand-in for OpenFeint's leaderboard resource. The service can't be had, so the boards and the
// scores sent to them are held in memory.
package com.openfeint.api.resource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Leaderboard {
    public static final Map<String, List<Score>> held = new LinkedHashMap<String, List<Score>>();

    public final String resourceID;

    public Leaderboard(String resourceID) {
        this.resourceID = resourceID;
    }

    public abstract static class ListCB {
        public abstract void onSuccess(List<Leaderboard> leaderboards);
    }

    /**
     * Only boards that have taken a score are listed, unlike OpenFeint's server list.
     */
    public static void list(ListCB cb) {
        List<Leaderboard> boards = new ArrayList<Leaderboard>();
        for (String id : held.keySet())
            boards.add(new Leaderboard(id));
        cb.onSuccess(boards);
    }
}
