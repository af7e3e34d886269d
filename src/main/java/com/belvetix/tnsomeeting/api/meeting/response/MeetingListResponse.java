package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.MeetingInfo;

import java.util.List;

/**
 * One page of meetings; getTotal() is the count of all pages together.
 */
public class MeetingListResponse extends BaseResponse<List<MeetingInfo>> {
}
