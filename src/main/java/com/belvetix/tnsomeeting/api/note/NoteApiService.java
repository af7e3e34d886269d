/*
 * Declares the Retrofit endpoints of the note service: requesting a message code, logging in,
 * obtaining an upload URL and sending a multipart file upload. The first two return RxJava
 * Observables, so no request is sent until something subscribes. The upload pair return Calls,
 * which the caller must execute or enqueue itself.
 */
package com.belvetix.tnsomeeting.api.note;

import com.belvetix.tnsomeeting.api.note.request.GetUploadFileUrlRequest;
import com.belvetix.tnsomeeting.api.note.request.LoginRequest;
import com.belvetix.tnsomeeting.api.note.request.MsgCodeRequest;
import com.belvetix.tnsomeeting.api.note.request.UploadFileRequest;
import com.belvetix.tnsomeeting.api.note.response.GetUploadFileUrlResponse;
import com.belvetix.tnsomeeting.api.note.response.LoginResponse;
import com.belvetix.tnsomeeting.api.note.response.MsgCodeResponse;
import com.belvetix.tnsomeeting.api.note.response.UploadFileResponse;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface NoteApiService {
    /**
     * Relative paths such as getDyncPasswd.do resolve under the Retrofit base URL, and the
     * trailing slash keeps the last segment of the base from being replaced.
     */
    String NOTE_API_BASE_URL = "http://mnote.caiyun.feixin.10086.cn/AppServer/api/";
    String NOTE_API_UPLOAD_URL_PREFIX = "http://mnote.caiyun.feixin.10086.cn/";

    @POST("getDyncPasswd.do")
    Observable<MsgCodeResponse> getMsgCode(@Body MsgCodeRequest request);

    @POST("thirdlogin.do")
    Observable<LoginResponse> login(@Body LoginRequest request);


    @POST("getUploadFileURL.do")
    Call<GetUploadFileUrlResponse> getUploadFileUrl(@Body GetUploadFileUrlRequest request);

    @Multipart
    @POST
    Call<UploadFileResponse> uploadFile(@Url String url, @PartMap UploadFileRequest request);
}
