package com.belvetix.tnsomeeting.api.meeting.response;

/**
 * The meeting host's envelope: {"code":"0","msg":"...","data":...,"total":N}. Code "0" means
 * success; any other code is a failure whose msg is shown to the user.
 */
public class BaseResponse<T> {
    private String code;
    private String msg;
    private T data;
    private int total;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    /**
     * The number of items of a paged list, of which data holds one page.
     */
    public int getTotal() {
        return total;
    }

    public boolean isSuccess() {
        return "0".equals(code);
    }
}
