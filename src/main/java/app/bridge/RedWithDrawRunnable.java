/*
 * Opens WithDrawActivity from the current activity when withdrawal is enabled, and otherwise shows
 * a not-yet-open toast. If there is no current activity, it does nothing.
 */
package app.bridge;

import android.content.Intent;
import android.widget.Toast;

import com.pridalin.view.Activity.WithDrawActivity;

import org.cocos2dx.game.XXAppActivity;

public final class RedWithDrawRunnable implements Runnable {
    @Override
    public void run() {
        if (XXAppActivity.mThis != null) {
            if(XXAppActivity.isOpenWithdraw()) {
                Intent intent = new Intent(XXAppActivity.mThis, WithDrawActivity.class);
                XXAppActivity.mThis.startActivity(intent);
            }else{
                Toast.makeText(XXAppActivity.mThis, "此功能暂未开通，敬请期待。", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
