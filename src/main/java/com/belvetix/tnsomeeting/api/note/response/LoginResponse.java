/*
 * Binds the data payload of the login reply to a NoteUser.
 */
package com.belvetix.tnsomeeting.api.note.response;

import com.belvetix.tnsomeeting.model.note.NoteUser;

public class LoginResponse extends BaseResponse<NoteUser> {
}
