package app.game.ui;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;

import com.jallatro.mermaid.mi.R;

/** Shown instead of the withdraw screen in review builds: the feature is not open. */
public class ReviewDialog extends Dialog {
    public ReviewDialog(Context context) {
        super(context, R.style.YS_FullScreenDialog_new);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_dialog);
        // The button only dismisses; nothing is reported to the caller.
        findViewById(R.id.review_btn).setOnClickListener(v -> dismiss());
    }
}
