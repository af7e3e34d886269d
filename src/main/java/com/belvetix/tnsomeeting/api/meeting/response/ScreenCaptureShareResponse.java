package com.belvetix.tnsomeeting.api.meeting.response;

/**
 * The answer to a shared capture: the address of the QR code image that leads to it.
 */
public class ScreenCaptureShareResponse extends BaseResponse<ScreenCaptureShareResponse.Data> {

    public static class Data {
        private String qrCodeUrl;

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }
    }
}
