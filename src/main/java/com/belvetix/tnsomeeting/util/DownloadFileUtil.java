/*
 * Downloads a URL to a local file with Retrofit and RxJava while reporting progress to a
 * DownloadFileListener. The constructor builds an OkHttp client whose interceptor wraps each
 * response body in DownloadResponseBody, which counts bytes as they are read. download() sends a
 * streaming GET on the io scheduler, turns the body into an InputStream, and copies it to filePath
 * on a computation thread. It then passes the stream to the subscriber on the Android main thread.
 * Progress and failure callbacks therefore fire on the thread doing the copy, not the main thread.
 */
package com.belvetix.tnsomeeting.util;

import android.util.Log;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class  DownloadFileUtil {

    /**
     * Connect timeout in seconds.
     */
    private static final int DEFAULT_TIMEOUT = 15;

    private Retrofit retrofit;

    private DownloadFileListener listener;

    private String baseUrl;

    private String downloadUrl;

    public DownloadFileUtil(String baseUrl, DownloadFileListener listener){
        this.baseUrl = baseUrl;
        this.listener = listener;

        DownloadFileInterceptor interceptor = new DownloadFileInterceptor(listener);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();
         // Retrofit requires baseUrl to end with '/', and throws IllegalArgumentException
         // otherwise.
         retrofit = new Retrofit.Builder()
                 .baseUrl(baseUrl)
                 .client(client)
                 .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                 .build();


    }

    /**
     * onStartDownload runs right away on the calling thread. The subscriber's onNext gets the
     * stream only after writeFile has read it to the end and closed it.
     */
    public void download(@NonNull String downloadUrl,  final String filePath, DisposableObserver<InputStream> subscriber){
        listener.onStartDownload();
        retrofit.create(DownloadService.class)
                .download(downloadUrl)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(responseBody -> {
                    return responseBody.byteStream();
                })
                .observeOn(Schedulers.computation())
                .doOnNext(inputStream -> writeFile(inputStream, filePath))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }



    private void writeFile(InputStream inputStream, String filePath) {
        File file = new File(filePath);

        // Any existing file at the path is removed before writing starts.
        if (file.exists()) {
            file.delete();
        }

        // try-with-resources closes both the output file and the input stream even if the copy
        // fails.
        try (FileOutputStream fos = new FileOutputStream(file); InputStream is = inputStream) {
            int ch = 0;
            byte[] buffer = new byte[1024];

            // Copies in 1024-byte chunks. ch is the number of bytes read, and -1 marks the end of
            // the stream.
            while ((ch = inputStream.read(buffer)) != -1) {
                fos.write(buffer, 0, ch);
            }
            inputStream.close();
            fos.close();
        } catch (FileNotFoundException e) {
            listener.onFail("FileNotFoundException");
            throw new RuntimeException(e);
        } catch (IOException e) {
            listener.onFail("IOException");
            throw new RuntimeException(e);
        }

    }

    public interface  DownloadService {
        @Streaming
        @GET
        Observable<ResponseBody> download(@Url String url);
    }


    class DownloadFileInterceptor implements Interceptor{
        private DownloadFileListener downloadFileListener;

        public DownloadFileInterceptor(DownloadFileListener downloadFileListener) {
            this.downloadFileListener = downloadFileListener;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The real response is kept except for its body, which is swapped for the counting
            // wrapper so that progress follows the caller's reads.
            Response originalResponse = chain.proceed(request);
            return originalResponse.newBuilder()
                    .body(new DownloadResponseBody(originalResponse.body(), downloadFileListener))
                    .build();
        }
    }

    class DownloadResponseBody extends ResponseBody{
        private ResponseBody responseBody;
        private DownloadFileListener downloadListener;
        private BufferedSource bufferedSource;

        public DownloadResponseBody(ResponseBody responseBody, DownloadFileListener downloadListener) {
            this.responseBody = responseBody;
            this.downloadListener = downloadListener;
        }

        @Override
        public MediaType contentType() {
            return responseBody.contentType();
        }

        @Override
        public long contentLength() {
            return responseBody.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Created lazily once, so every read goes through the same counting source and its
            // running total.
            if(null == bufferedSource){
                bufferedSource = Okio.buffer(source(responseBody.source()));
            }
            return bufferedSource;
        }

        private Source source (Source source){
            // Wraps the source so that read progress is reported as a percentage
            return new ForwardingSource(source) {

                // Running count of bytes read from this response body.
                long totalBytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // A read of -1 means end of stream and adds nothing to the total.
                    totalBytesRead += (bytesRead != -1) ? bytesRead : 0;
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // reported.
                    long contentLength = responseBody.contentLength();
                    if (contentLength > 0) {
                        Log.e("download", "read: " + (int) (totalBytesRead * 100 / contentLength));
                    }
                    if(null != downloadListener && bytesRead != -1 && contentLength > 0){
                        // The percentage uses long arithmetic before the int cast. For example,
                        // 512 of 2048 bytes gives 51200 / 2048 = 25.
                        downloadListener.onProgress((int) (totalBytesRead * 100 / contentLength));
                    }
                    return bytesRead;
                }
            };
        }
    }

    /**
     * Callbacks for a download: start on the calling thread, then progress and failure from the
     * thread that copies the file.
     */
    public interface DownloadFileListener{
        void onStartDownload();

        void onProgress(int progress);

        void onFail(String errorInfo);

        void onFinishDownload();
    }
}
