package com.jaldenor.common.tools;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/** Bitmap composition for the share poster. */
public class UIUtils {

    /**
     * Draws qr onto a copy of bg, its left edge at x and its bottom edge padding above bg's
     * bottom; with no qr the copy is plain.
     */
    public static Bitmap toConformBitmap(Bitmap bg, Bitmap qr, int padding, int x) {
        // The copy leaves bg unchanged and is mutable, which drawing through a Canvas needs.
        Bitmap poster = bg.copy(Bitmap.Config.ARGB_8888, true);
        if (qr != null) {
            // Example: bg 1000 high, qr 200 high, padding 50 puts the qr top at 750 and its bottom
            // at 950.
            new Canvas(poster).drawBitmap(qr, x, poster.getHeight() - padding - qr.getHeight(), null);
        }
        return poster;
    }
}
