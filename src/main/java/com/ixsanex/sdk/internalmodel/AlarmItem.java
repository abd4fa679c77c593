package com.ixsanex.sdk.internalmodel;

/** An alarm stored on a band; the app reads none of its values. */
public class AlarmItem {
}
