/*
 * Parses BaseResponse with Gson from three bodies. Code "0" is success. Code "1001" is a failure
 * whose msg stays readable. A body with no code field is also a failure, so a missing code never
 * counts as success.
 */
package com.belvetix.tnsomeeting.api.meeting.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;

public class BaseResponseTest {

    @Test
    public void onlyCodeZeroIsSuccess() {
        Gson gson = new Gson();
        assertTrue(gson.fromJson("{\"code\":\"0\",\"msg\":\"ok\"}", BaseResponse.class).isSuccess());
        BaseResponse failure = gson.fromJson("{\"code\":\"1001\",\"msg\":\"invalid token\"}", BaseResponse.class);
        assertFalse(failure.isSuccess());
        assertEquals("invalid token", failure.getMsg());
        assertFalse(gson.fromJson("{\"msg\":\"no code\"}", BaseResponse.class).isSuccess());
    }

}
