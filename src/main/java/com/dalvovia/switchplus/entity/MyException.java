package com.dalvovia.switchplus.entity;

import com.google.gson.Gson;

/**
 * A server-side error as an exception; getMessage is the error's message.
 */
public class MyException extends Exception {

    private final MyError error;

    public MyException(MyError error) {
        super(error == null ? null : error.getErrorMessage());
        this.error = error;
    }

    public MyError getError() {
        return error;
    }

    /**
     * Reads {"errorCode": int, "errorMessage": string}.
     */
    public static MyException parse(String data) throws Exception {
        return new MyException(new Gson().fromJson(data, MyError.class));
    }
}
