/*
 * Asks the OpenFeint API for the leaderboard list as the app starts, handing a
 * LeaderboardListCallback to the request; MenuTest expects leaderboards to be set by launch.
 */
package com.ralnedex.mousedodgers;

import android.app.Application;

import com.openfeint.api.resource.Leaderboard;

import java.util.List;

public final class MouseDodgersApplication extends Application
{
    static List leaderboards;

    @Override
    public void onCreate()
    {
        super.onCreate();
        Leaderboard.list(new LeaderboardListCallback(this));
    }
}
