package jallatro.pay;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip with one button. The button reports a positive result; a "kick" or "real_guest" tip also
 * closes the activity, as the account may not play on today.
 */
public class TipDialog extends Dialog {
    public interface Callback {
        void onResult(Dialog dialog, boolean ok);
    }

    /**
     * button is a tip kind rather than a label. With "kick" or "real_guest", OK also finishes the
     * activity.
     */
    public TipDialog(Activity activity, int style, Callback callback, String message, String button, String third) {
        super(activity, style);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText(message);
        Button ok = new Button(activity);
        ok.setText("确定");
        ok.setOnClickListener(v -> {
            // The callback runs before finish, so the activity is still alive when it runs.
            callback.onResult(this, true);
            if ("kick".equals(button) || "real_guest".equals(button)) {
                activity.finish();
            }
        });
        layout.addView(text);
        layout.addView(ok);
        setContentView(layout);
    }
}
