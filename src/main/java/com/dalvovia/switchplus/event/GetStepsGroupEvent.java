package com.dalvovia.switchplus.event;

/**
 * Steps group (group challenge) failure event.
 */
public class GetStepsGroupEvent {

    public static class OnGetDetailFailed {
    }
}
