/*
 * Builds a dialog from the dialog_waiting layout and the waitingDialogStyle theme, both found by
 * name in the context's package, and makes its linearLayout background partly transparent. A
 * missing style or id resource raises IllegalArgumentException naming the resource, its type and
 * the package.
 */
package login.ui.support;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.mediation.CommonUtils;

public class WaitingDialog extends Dialog {
    public Context context;

    public WaitingDialog(Context context) {
        // The style is resolved in a static helper because no instance member can be used before
        // super returns.
        super(context, getStyleId(context));
        this.context = context;
    }

    // Resolves the "waitingDialogStyle" style, 0 without a context
    private static int getStyleId(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int identifier = resources.getIdentifier("waitingDialogStyle", "style", packageName);
        // getIdentifier returns 0 when nothing matches, so 0 is turned into an exception here
        // rather than passed on as a theme.
        if (identifier == 0) {
            throw new IllegalArgumentException("resourceName : " + "waitingDialogStyle"
                    + ", resourceTypeName : style, packageName : " + packageName);
        }
        return identifier;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first so findViewById can locate linearLayout; an alpha of 200
        // out of 255 leaves the background about 78% opaque.
        setContentView(CommonUtils.getLayoutId(this.context, "dialog_waiting"));
        ((LinearLayout) findViewById(getIdId(this.context, "linearLayout"))).getBackground().setAlpha(200);
    }

    // Resolves a view id by name, 0 without a context
    private static int getIdId(Context context, String resourceName) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        String packageName = context.getPackageName();
        int identifier = resources.getIdentifier(resourceName, "id", packageName);
        if (identifier == 0) {
            throw new IllegalArgumentException("resourceName : " + resourceName
                    + ", resourceTypeName : id, packageName : " + packageName);
        }
        return identifier;
    }
}
