/*
 * Posted to the UI thread by GetCodeClickListener when no phone is entered; shows a short toast
 * saying the phone number is empty.
 */
package app.permission;

import android.widget.Toast;

public class EmptyPhoneToast implements Runnable {
    public final GetCodeClickListener task;

    public EmptyPhoneToast(GetCodeClickListener task){
        this.task = task;
    }

    @Override
    public void run() {
        Toast.makeText(BindDialog.getActivity(this.task.dialog), "手机号不能为空！", Toast.LENGTH_SHORT).show();
    }
}
