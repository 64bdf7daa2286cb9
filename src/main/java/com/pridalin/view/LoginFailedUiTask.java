/*
 * Returns the screen to idle after a failed login: it clears loggingIn, hides the progress label
 * and shows every login button the current layout has, so the user can try again.
 */
package com.pridalin.view;

import android.view.View;

public class LoginFailedUiTask implements Runnable{
    public final LoginADCallback callback;
    public LoginFailedUiTask(LoginADCallback callback){
        this.callback=callback;
    }
    @Override
    public void run(){
        callback.task.activity.loggingIn=false;
        // A non-null label means the manual layout, whose two button fields are then set too.
        if(callback.task.activity.guestLoginButton!=null){
            callback.task.activity.guestLoginButton.setVisibility(View.GONE);
            callback.task.activity.wxLoginLayout.setVisibility(View.VISIBLE);
            callback.task.activity.uuidLoginLayout.setVisibility(View.VISIBLE);
        }
        if(callback.task.activity.autoWxLayout!=null) {
            callback.task.activity.autoWxLayout.setVisibility(View.VISIBLE);
        }
        if(callback.task.activity.autoUuidLayout!=null) {
            callback.task.activity.autoUuidLayout.setVisibility(View.VISIBLE);
        }
    }
}
