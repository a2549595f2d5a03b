/*
 * Receives the leaderboard list from an OpenFeint list request and stores it in a static field of
 * MouseDodgersApplication.
 */
package com.ralnedex.mousedodgers;

import com.openfeint.api.resource.Leaderboard;

import java.util.List;

final class LeaderboardListCallback extends Leaderboard.ListCB
{
    final MouseDodgersApplication application;

    LeaderboardListCallback(MouseDodgersApplication application)
    {
        super();
        this.application = application;
    }

    @Override
    public final void onSuccess(List list)
    {
        // Each success overwrites any earlier list, shared by all instances through the static
        // field.
        MouseDodgersApplication.leaderboards = list;
    }
}
