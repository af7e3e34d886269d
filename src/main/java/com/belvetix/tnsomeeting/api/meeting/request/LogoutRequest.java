/*
 * Request object for logging out that carries no fields or parameters.
 */
package com.belvetix.tnsomeeting.api.meeting.request;

public class LogoutRequest {

    public LogoutRequest() {
    }
}
