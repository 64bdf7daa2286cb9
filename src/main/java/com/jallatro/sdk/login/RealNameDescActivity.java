package com.jallatro.sdk.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import res.lookup.app.helper.ResHelper;

import sdk.login.view.core.DescBackClickListener;

public class RealNameDescActivity extends Activity {
    public ImageView backImage;
    public Context context;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        context = this;
        setContentView(ResHelper.getLayoutId(context, "activity_realname_desc"));
        backImage = (ImageView) findViewById(ResHelper.getViewId(context, "imgBack"));
        backImage.setOnClickListener(new DescBackClickListener(this));
    }
}
