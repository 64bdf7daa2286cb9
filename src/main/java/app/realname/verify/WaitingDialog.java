/*
 * Progress dialog shown by the real-name dialog while a submit is in flight. Its style is resolved
 * by name from the host package, and its background is made partly transparent.
 */
package app.realname.verify;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import app.mediation.CommonUtils;

public class WaitingDialog extends Dialog {
    public Context context;

    public WaitingDialog(Context context) {
        super(context, resolveStyle(context));
        this.context = context;
    }

    /**
     * A null context gives style 0, the default dialog theme. A style missing from the package
     * throws IllegalArgumentException naming the resource, so the failure shows up at
     * construction.
     */
    private static int resolveStyle(Context context) {
        if (context == null) {
            return 0;
        } else {
            Resources resources = context.getResources();
            String packageName = context.getPackageName();
            String resourceTypeName = "style";
            String resourceName = "YS_waitingDialogStyle";
            int resourceId = resources.getIdentifier(resourceName, resourceTypeName, packageName);
            if (resourceId == 0) {
                throw new IllegalArgumentException("resourceName : " + resourceName + ", resourceTypeName : " + resourceTypeName + ", packageName : " + packageName);
            } else {
                return resourceId;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(CommonUtils.getLayoutId(this.context, "ys_dialog_waiting"));
        LinearLayout layout = (LinearLayout) this.findViewById(CommonUtils.getViewId(this.context, "linearLayout"));
        // An alpha of 200 out of 255 makes the background about 78 percent opaque.
        layout.getBackground().setAlpha(200);
    }
}
