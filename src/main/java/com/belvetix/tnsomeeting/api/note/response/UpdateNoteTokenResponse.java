/*
 * Reply type whose data payload carries the NoteUser fields. No endpoint in NoteApiService returns
 * it.
 */
package com.belvetix.tnsomeeting.api.note.response;

import com.belvetix.tnsomeeting.model.note.NoteUser;

public class UpdateNoteTokenResponse extends BaseResponse<UpdateNoteTokenResponse.Data> {
    public static class Data extends NoteUser {
    }
}
