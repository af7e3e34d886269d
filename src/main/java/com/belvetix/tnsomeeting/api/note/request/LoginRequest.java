package com.belvetix.tnsomeeting.api.note.request;

/**
 * Body of NoteApiService's thirdlogin.do call, which no screen makes; it carries no parameters.
 */
public class LoginRequest {
}
