/*
 * Shows an about dialog. It inflates its layout and finds the cancel button and agreement link by
 * resource name through SdkUtils.getResourceId, wires their click listeners, and fills the version
 * label from this package's version name. closeDialog ends the activity.
 */
package com.pridalin.view;

import app.ad.SdkUtils;
import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.jallatro.mermaid.mi.R;

import app.text.TextBuilder;
import app.game.ui.UserAboutCancelClickListener;
import login.ui.support.UserAgreementClickListener;

public class UserAboutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout and ids here are resolved by name at run time, so renaming those resources
        // breaks these lookups without a compile error.
        setContentView(SdkUtils.getResourceId(this, "user_about_dialog", "layout"));
        ((Button) findViewById(SdkUtils.getResourceId(this, "btn_user_cannel", "id"))).setOnClickListener(new UserAboutCancelClickListener(this));
        TextView agreementText = (TextView) findViewById(SdkUtils.getResourceId(this, "btn_ys", "id"));
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        agreementText.setOnClickListener(new UserAgreementClickListener(this));
        TextView nameText = (TextView) findViewById(R.id.mry_appname);
        TextView verText = (TextView) findViewById(R.id.mry_version);
        // The version text is the installed package's version name appended to an initial
        // TextBuilder value.
        verText.setText(TextBuilder.of("").append(SdkUtils.getVersionName(this, getPackageName())).toString());
        TextView qqText = (TextView) findViewById(R.id.mry_qq);
        qqText.setText("");
    }

    public void closeDialog() {
        // Finishing the activity dismisses the dialog and returns to the screen beneath it.
        finish();
    }
}
