package app.game.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jallatro.mermaid.mi.R;

import app.game.ui.listener.GameOverListener;

/**
 * Revive choice after a lost level (layout gamerevive): the revive button (ReviveButtonClickListener) watches an
 * ad and revives for free while free revives are left; closing gives up. The choice reaches the
 * listener as {"type","step","result"}.
 */
public class ReviveDialog extends Dialog {
    public Activity activity;
    public GameOverListener listener;
    public int adCount;
    /**
     * Stays 0 unless set before onCreate, which reads it once for the label.
     */
    public int freeCount;

    public ReviveDialog(Activity activity, GameOverListener listener) {
        super(activity, R.style.YS_FullScreenDialog_new);
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label clamps freeCount at 0, so -1 shows 剩余免费复活次数：0.
        setContentView(R.layout.gamerevive);
        ((TextView) findViewById(R.id.gamerevive_count)).setText("剩余免费复活次数：" + Math.max(freeCount, 0));
        findViewById(R.id.gamerevive_btn).setOnClickListener(new ReviveButtonClickListener(this));
        findViewById(R.id.gamerevive_close).setOnClickListener(new ReviveCloseClickListener(this));
    }

    /**
     * For example, type 1, step 0 and result -2 send {"type":1,"step":0,"result":-2}. listener
     * must be set.
     */
    public static void submitChoice(ReviveDialog dialog, int type, int step, int result) {
        JSONObject json = new JSONObject();
        json.put("type", type);
        json.put("step", step);
        json.put("result", result);
        dialog.listener.onResult(json.toJSONString());
    }

    public static Activity getActivity(ReviveDialog dialog) {
        return dialog.activity;
    }
}
