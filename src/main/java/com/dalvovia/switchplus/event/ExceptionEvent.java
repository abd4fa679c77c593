package com.dalvovia.switchplus.event;

/**
 * Posted when a job fails or the server reports an error; the throwable may be null.
 */
public class ExceptionEvent {

    private final Throwable throwable;

    public ExceptionEvent(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
