/*
 * Full-screen dialog that shows the real-name explanation screen. It is opened from the main
 * dialog's description text and closed only by its own back image.
 */
package app.realname.verify;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import app.ad.SdkUtils;
import app.mediation.CommonUtils;

public class RealNameDescDialog extends Dialog {
    public ImageView backButton;
    public Context context;

    public RealNameDescDialog(Context context) {
        // The style, layout and view ids are looked up by name at run time, so renaming those
        // resources breaks this dialog.
        super(context, SdkUtils.getResourceId(context, "YS_FullScreenDialog_new", "style"));
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only after setContentView, so the back image is looked up after it.
        this.setContentView(CommonUtils.getLayoutId(this.context, "ys_activity_realname_desc"));
        this.backButton = (ImageView) this.findViewById(CommonUtils.getViewId(this.context, "imgBack"));
        this.backButton.setOnClickListener(new DismissClickListener(this));
    }
}
