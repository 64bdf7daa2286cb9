/*
 * Opens the page from the "url" intent extra in a WebView, under the title from the "title" extra.
 * The back image is wired to WebViewCloseListener. The settings let the page use its own viewport
 * width, allow zooming, start zoomed out to fit the screen, and lay the text out in a single
 * column.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.mediation.CommonUtils;

import login.ui.support.WebViewCloseListener;

public class WebViewActivity extends Activity {
    public WebView webView;
    public TextView titleText;
    public ImageView backImage;
    public Context context;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        setContentView(CommonUtils.getLayoutId(context, "activity_webview"));
        webView = (WebView) findViewById(CommonUtils.getViewId(context, "webView"));
        titleText = (TextView) findViewById(CommonUtils.getViewId(context, "txtTitle"));
        backImage = (ImageView) findViewById(CommonUtils.getViewId(context, "imgBack"));
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Without an intent nothing is loaded and the title stays as laid out.
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            String title = getIntent().getStringExtra("title");
            titleText.setText(title);
            webView.loadUrl(url);
            // reload is called straight after loadUrl, so the page is requested again as soon as
            // loading has begun.
            webView.reload();
        }
        backImage.setOnClickListener(new WebViewCloseListener(this));
    }
}
