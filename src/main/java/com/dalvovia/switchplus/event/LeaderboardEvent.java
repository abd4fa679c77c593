package com.dalvovia.switchplus.event;

/**
 * Leaderboard failure event.
 */
public class LeaderboardEvent {

    public static class OnGetDetailFailed {
    }
}
