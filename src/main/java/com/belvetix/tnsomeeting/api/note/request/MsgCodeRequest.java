package com.belvetix.tnsomeeting.api.note.request;

/**
 * Body of NoteApiService's getDyncPasswd.do call, which no screen makes; it carries no parameters.
 */
public class MsgCodeRequest {
}
