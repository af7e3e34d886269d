/*
 * Reply to the message-code request, with a NoteUser-shaped payload and a check for one specific
 * error code.
 */
package com.belvetix.tnsomeeting.api.note.response;

import com.belvetix.tnsomeeting.model.note.NoteUser;
import com.belvetix.tnsomeeting.util.StringUtils;

public class MsgCodeResponse extends BaseResponse<MsgCodeResponse.Data> {
    public static final String CODE_OUT_OF_LIMIT = "200059508";

    public boolean isOutOfLimit() {
        // True only when the error code equals CODE_OUT_OF_LIMIT. isSuccess is false in that case
        // too.
        return StringUtils.isEquals(getErrorCode(), CODE_OUT_OF_LIMIT);
    }

    public static class Data extends NoteUser {
    }
}
