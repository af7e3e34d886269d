/*
 * Holds a list of area codes under data. It stands alone rather than extending BaseResponse, so it
 * has no code or message fields.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import com.belvetix.tnsomeeting.model.meeting.AreaCodeModel;

import java.util.ArrayList;

public class GetAreaCodeResponse {
    ArrayList<AreaCodeModel>data;

    public ArrayList<AreaCodeModel> getData() {
        return data;
    }

    public void setData(ArrayList<AreaCodeModel> data) {
        this.data = data;
    }
}
