package com.ixsanex.sdk.exception;

/** A required argument of an SDK call was null. */
public class MissingAttributeException extends Exception {
    public MissingAttributeException(String message) {
        super(message);
    }
}
