/*
 * Types a response whose data payload is a list of ApplyHostModel entries.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.ApplyHostModel;

import java.util.ArrayList;

public class ApplyHostListResponse extends BaseResponse<ArrayList<ApplyHostModel>>{

}
