/*
 * Full-screen dialog for a level reward. onCreate hides the navigation bar, fills a tip with the
 * remaining count and loads an ad template into a container. It fades in the action button through
 * ButtonAnimRunnable after three seconds. onCreate reads remaining during the first show(), so it
 * must be set before then. Tickets go to listener as JSON, and dismiss empties the ad container.
 */
package app.game.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.channel.sdk.AdManager;
import app.text.TextBuilder;
import app.game.ui.listener.GameOverListener;
import com.alibaba.fastjson.JSONObject;

import com.jallatro.mermaid.mi.R;

public class GetLevelDialog extends Dialog {
    /**
     * Receives ticket results; reportTicket calls it without a null check, so it must be set
     * first.
     */
    public GameOverListener listener;
    public Activity activity;
    public FrameLayout adContainer;
    /**
     * Read only once, in onCreate, so later changes do not update the tip text.
     */
    public int remaining;

    public GetLevelDialog(Context context) {
        super(context, R.style.YS_FullScreenDialog_new);
        this.activity = (Activity) context;
    }

    public static Activity getActivity(GetLevelDialog dialog) {
        return dialog.activity;
    }

    @Override
    public void dismiss() {
        // Cleanup runs after the base dismiss. The reference is then nulled, so a second dismiss
        // skips the cleanup.
        super.dismiss();
        if (adContainer != null){
            adContainer.removeAllViews();
            adContainer = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        setContentView(R.layout.get_level_rpg_page);

        TextView text = findViewById(R.id.get_red_p_money);
        text.setText("");

        TextView redTips = findViewById(R.id.get_next_red_tips);
        // The count is placed inside a colored font tag, and Html.fromHtml turns the markup into
        // styled text.
        String tipsHtml = "再完成<font color=\"#FFAF36\">" + TextBuilder.compose(new StringBuilder(), remaining, "") + "";
        redTips.setText(Html.fromHtml(tipsHtml));

        this.adContainer = findViewById(R.id.level_ad_framelayout);
        // The template ad fills the same container that dismiss later clears.
        AdManager.getInstance().loadTemplate(activity, adContainer, this, 280, true, new EmptyCallback(this));

        Button getBtn = findViewById(R.id.get_red_gotogame);
        // The button starts fully transparent. A Handler created without a looper uses the current
        // thread's looper, and the ButtonAnimRunnable posted on it receives the button 3000 ms
        // later.
        getBtn.setAlpha(0);

        Handler handler = new Handler();
        handler.postDelayed(new ButtonAnimRunnable(this, getBtn), 3000);
    }

    public static void sendTicket(GetLevelDialog dialog, int ticket) {
        dialog.reportTicket(ticket);
    }

    /**
     * Wraps the ticket as a single-field JSON object and sends its string form; for example,
     * ticket 2 sends {"ticket":2}.
     */
    public final void reportTicket(int ticket){
        JSONObject data = new JSONObject();
        data.put("ticket", ticket);
        listener.onResult(data.toJSONString());
    }
}
