/*
 * Builds the dialog from resources looked up by name at run time, then gives its agree and
 * disagree buttons click listeners that each receive this dialog.
 */
package app.permission;

import app.ad.SdkUtils;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.callback.PermissionListener;

/**
 * Privacy prompt shown before the permission request; its buttons answer through listener.
 */
public class PermissionDialog extends Dialog {
    public PermissionListener listener;

    public PermissionDialog(Context context, PermissionListener listener) {
        super(context, SdkUtils.getResourceId(context, "FullScreenDialog", "style"));
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setOnClickListener throws.
        this.setContentView(SdkUtils.getResourceId(getContext(), "xo_red_permission", "layout"));
        this.findViewById(SdkUtils.getResourceId(getContext(), "xo_permission_agree", "id")).setOnClickListener(new AgreeClickListener(this));
        this.findViewById(SdkUtils.getResourceId(getContext(), "xo_permission_disagree", "id")).setOnClickListener(new DisagreeClickListener(this));
    }
}
