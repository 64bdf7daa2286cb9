/*
 * Wraps a task so that any Throwable from doRun, errors included, is logged under the given tag
 * with the given message and never reaches the executing thread. A null tag or message is stored
 * as an empty string.
 */
package com.miui.zeus.mimo.sdk.utils.concurrent;

import com.miui.zeus.mimo.sdk.utils.MimoLog;

/**
 * 捕获异常的Runnable，只需实现doRun方法
 */

public abstract class CaughtRunnable implements Runnable {

    public String msg;
    public String tag;
    public boolean flag;

    public CaughtRunnable(String tag, String msg) {
        this(tag, msg, false);
    }

    public CaughtRunnable(String tag, String msg, boolean flag) {
        this.tag = tag == null ? "" : tag;
        this.msg = msg == null ? "" : msg;
        this.flag = flag;
    }

    public abstract void doRun();

    @Override
    public final void run() {
        try {
            doRun();
        } catch (Throwable e) {
            String message = String.format("Zeus-ThrowableCaughtRunnable message: %s", msg);
            MimoLog.error(tag, message, e);
        }
    }
}
