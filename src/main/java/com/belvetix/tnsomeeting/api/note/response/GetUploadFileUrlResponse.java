package com.belvetix.tnsomeeting.api.note.response;

/**
 * Answer of NoteApiService.getUploadFileUrl, which no screen calls; DATA is kept as parsed.
 */
public class GetUploadFileUrlResponse extends BaseResponse<Object> {
}
