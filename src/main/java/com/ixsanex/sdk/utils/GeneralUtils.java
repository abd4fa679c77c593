/*
 * Turns server failures into ErrorInfo values.
 */
package com.ixsanex.sdk.utils;

import com.ixsanex.sdk.model.ErrorInfo;
import com.ixsanex.sdk.model.GeneralResponse;

public class GeneralUtils {
    private static final GeneralUtils instance = new GeneralUtils();

    public static GeneralUtils getInstance() { return instance; }

    public ErrorInfo getErrorInfoByStatus(GeneralResponse.Status status) {
        // String.valueOf turns a null code into the text "null" rather than throwing, but a null
        // status throws.
        return new ErrorInfo(String.valueOf(status.getCode()), status.getMessage());
    }

    public ErrorInfo getErrorInfoGeneral() {
        // Fallback for when there is no status: code "301", message "Server Error".
        return new ErrorInfo(String.valueOf(301), "Server Error");
    }
}
