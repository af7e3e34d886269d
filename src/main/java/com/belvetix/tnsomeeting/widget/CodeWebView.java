/*
 * A WebView whose setHtmlCallback prepares it for pages that call back into the app. It turns on
 * JavaScript, installs default clients and exposes a JsInterface that carries the given callback
 * to page scripts.
 */
package com.belvetix.tnsomeeting.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CodeWebView extends WebView {
    public CodeWebView(Context context) {
        super(context);
    }

    public CodeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CodeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Call this before loading the page, because an object added with addJavascriptInterface
     * becomes visible to scripts only from the next load. Page scripts reach it as window.android.
     */
    public void setHtmlCallback(JsInterface.HtmlCallback htmlCallback) {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.setWebChromeClient(new WebChromeClient());
        // Setting any WebViewClient keeps link navigation inside this view. The override adds
        // nothing beyond the default behaviour.
        this.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        JsInterface jsInterface = new JsInterface(this);
        jsInterface.setHtmlCallback(htmlCallback);
        this.addJavascriptInterface(jsInterface, "android");
    }
}
