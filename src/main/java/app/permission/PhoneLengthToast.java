/*
 * Posted to the UI thread by GetCodeClickListener when the phone is not 11 characters; shows a
 * short toast about the wrong phone length.
 */
package app.permission;

import android.widget.Toast;

public class PhoneLengthToast implements Runnable {
    public final GetCodeClickListener task;

    public PhoneLengthToast(GetCodeClickListener task){
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(BindDialog.getActivity(this.task.dialog), "手机号长度错误！", Toast.LENGTH_SHORT).show();
    }
}
