package com.dalvovia.switchplus.event;

/**
 * Group challenge member list events.
 */
public class GetGroupChallengeMemberEvent {

    public static class OnGetListFailed {
    }
}
