package com.jallatro.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import app.mediation.DateUtil;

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
        setContentView(DateUtil.getLayoutId(context, "activity_webview"));
        webView = (WebView) findViewById(DateUtil.getViewId(context, "webView"));
        titleText = (TextView) findViewById(DateUtil.getViewId(context, "txtTitle"));
        backImage = (ImageView) findViewById(DateUtil.getViewId(context, "imgBack"));
        WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        if (getIntent() != null) {
            String url = getIntent().getStringExtra("url");
            String title = getIntent().getStringExtra("title");
            titleText.setText(title);
            webView.loadUrl(url);
            webView.reload();
        }
        backImage.setOnClickListener(new WebViewCloseListener(this));
    }
}
