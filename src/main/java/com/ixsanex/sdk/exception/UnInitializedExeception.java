package com.ixsanex.sdk.exception;

/** IxsanexManager was used before IxsanexManager.initialize. */
public class UnInitializedExeception extends RuntimeException {
    public UnInitializedExeception() {
        super("IxsanexManager.initialize must be called first");
    }
}
