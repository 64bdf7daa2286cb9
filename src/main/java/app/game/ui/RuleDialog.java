/*
 * Shows the withdraw rules layout in a full-screen dialog. Only the back view is wired, and it
 * dismisses the dialog.
 */
package app.game.ui;

import android.content.Context;
import android.app.Dialog;
import android.os.Bundle;

import com.jallatro.mermaid.mi.R;

/** Withdraw rules page (layout g_txrule_page). */
public class RuleDialog extends Dialog {
    public RuleDialog(Context context) {
        super(context, R.style.YS_FullScreenDialog_new);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.g_txrule_page);
        findViewById(R.id.txrule_back).setOnClickListener(v -> dismiss());
    }
}
