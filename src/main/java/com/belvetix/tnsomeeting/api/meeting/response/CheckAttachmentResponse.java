/*
 * Types a response whose data payload is a single meeting attachment.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingAttachment;

public class CheckAttachmentResponse extends BaseResponse<MeetingAttachment> {
}
