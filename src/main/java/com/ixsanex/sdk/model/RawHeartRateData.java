package com.ixsanex.sdk.model;

/** A raw heart rate sample; the app reads none of its values. */
public class RawHeartRateData {
}
