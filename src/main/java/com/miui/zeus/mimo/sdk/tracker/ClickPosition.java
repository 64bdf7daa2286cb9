/*
 * Holds a click's down and up coordinates plus a width and height.
 */
package com.miui.zeus.mimo.sdk.tracker;

public class ClickPosition {
    public int downX;
    public int downY;
    public int upX;
    public int upY;
    public int width;
    public int height;
}
