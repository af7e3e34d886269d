/*
 * Common envelope for note API replies: an error code and message, a typed data payload and two
 * paging counters, all exposed through getters only.
 */
package com.belvetix.tnsomeeting.api.note.response;

import com.belvetix.tnsomeeting.util.StringUtils;

public class BaseResponse<T> {
    protected String ERRORCODE;
    protected String ERRORMESSAGE;
    protected T DATA;
    private int total;
    private int current;

    public String getErrorCode() {
        return ERRORCODE;
    }

    public String getErrorMessage() {
        return ERRORMESSAGE;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent() {
        return current;
    }

    public T getData() {
        return DATA;
    }

    public boolean isSuccess() {
        // Success means the code equals "0" exactly. Any other code, such as MsgCodeResponse's
        // out-of-limit code, counts as failure.
        return StringUtils.isEquals(ERRORCODE, "0");
    }
}
