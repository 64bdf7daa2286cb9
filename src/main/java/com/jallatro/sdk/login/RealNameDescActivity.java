/*
 * Shows a fixed description screen whose only control is a back image wired to BackClickListener.
 */
package com.jallatro.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import app.mediation.CommonUtils;

import login.ui.support.BackClickListener;

public class RealNameDescActivity extends Activity {
    public ImageView backImage;
    public Context context;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        // The layout and view ids are looked up by name through CommonUtils.
        setContentView(CommonUtils.getLayoutId(context, "activity_realname_desc"));
        backImage = (ImageView) findViewById(CommonUtils.getViewId(context, "imgBack"));
        backImage.setOnClickListener(new BackClickListener(this));
    }
}
