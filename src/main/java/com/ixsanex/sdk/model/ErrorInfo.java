/*
 * Immutable code and message of a failure. Numeric status codes arrive as strings, as GeneralUtils
 * builds them.
 */
package com.ixsanex.sdk.model;

public class ErrorInfo {
    private final String code;
    private final String message;

    public ErrorInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() { return code; }
    public String getMessage() { return message; }
}
