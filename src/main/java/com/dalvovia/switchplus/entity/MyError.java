/*
 * Plain holder for an error code and message, filled by Gson or the setters; errorCode reads 0 and
 * errorMessage null until set.
 */
package com.dalvovia.switchplus.entity;

/**
 * An error code and message, carried by MyException.
 */
public class MyError {

    private int errorCode;
    private String errorMessage;

    public MyError() {
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
