/*
 * Full-screen confirm-exit dialog with quit and cancel buttons. Each button's listener dismisses
 * the dialog and reports through callback. This class never assigns callback, so a caller must set
 * it before a button can be pressed, as ShowQuitDialogRunnable does.
 */
package app.permission;

import app.ad.SdkUtils;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import app.callback.QuitDialogListener;

public class QuitDialog extends Dialog {
    public Activity activity;
    public QuitDialogListener callback;

    public QuitDialog(Context context) {
        super(context, SdkUtils.getResourceId(context, "FullScreenDialog", "style"));
        // The context must be an Activity because of this cast; resource lookups in onCreate use
        // it.
        this.activity = (Activity)context;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 锁屏时也显示并点亮屏幕
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        this.setContentView(SdkUtils.getResourceId(this.activity, "pangolin_sdk_quit_dialog", "layout"));
        ((Button)this.findViewById(SdkUtils.getResourceId(this.activity, "btn_quit", "id"))).setOnClickListener(new QuitDialogConfirmListener(this));
        ((Button)this.findViewById(SdkUtils.getResourceId(this.activity, "btn_cannel", "id"))).setOnClickListener(new QuitDialogCancelListener(this));
        TextView titleView = (TextView)this.findViewById(SdkUtils.getResourceId(this.activity, "pangolin_sdk_title", "id"));
        // In landscape, the title is set to GONE rather than just hidden, so the other views take
        // up its space.
        if (SdkUtils.isLandscape(this.activity)) {
            titleView.setVisibility(View.GONE);
        }

    }
}
