/*
 * Part of the Xiaomi ad mediation SDK stand-in: the plain view that stands for an ad's creative
 * in a container, and the main-looper poster the stand-in answers through.
 */
package com.xiaomi.ad.mediation;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class StubAdView {
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** Puts a labelled placeholder into the container; returns it so the ad can remove it. */
    public static TextView addTo(ViewGroup container, String label) {
        TextView view = new TextView(container.getContext());
        view.setText(label);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }
}
