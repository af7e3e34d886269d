/*
 * Passes a JavaScript callback from a WebView page to a Java HtmlCallback registered with
 * setHtmlCallback.
 */
package com.belvetix.tnsomeeting.widget;

import android.webkit.JavascriptInterface;

public class JsInterface {

    private CodeWebView codeWebView;
    private HtmlCallback htmlCallback;

    public JsInterface(CodeWebView codeWebView){
        this.codeWebView = codeWebView;
    }

    public interface HtmlCallback{
        void authorizeComplete();
    }

    /**
     * Callable from page script once this object is added to the WebView; it forwards to the
     * callback, so setHtmlCallback must run first.
     */
    @JavascriptInterface
    public void authorizeComplete(){
        htmlCallback.authorizeComplete();
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }
}
