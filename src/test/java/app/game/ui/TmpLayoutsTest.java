package app.game.ui;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.jallatro.mermaid.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TmpLayoutsTest {
    @Test
    public void inflateAll() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        int[] ls = {R.layout.gameover, R.layout.withdraw, R.layout.activity_with_draw_history, R.layout.with_draw_history_item,
            R.layout.g_invitation_page, R.layout.g_invitation_list, R.layout.get_level_rpg_page, R.layout.gamermbrevive,
            R.layout.user_about_dialog, R.layout.gamerevive, R.layout.g_txrule_page, R.layout.getreward, R.layout.review_dialog, R.layout.reward_fly};
        for (int l : ls) {
            View v = LayoutInflater.from(a).inflate(l, null);
            assertNotNull(v);
        }
        View w = LayoutInflater.from(a).inflate(R.layout.withdraw, null);
        assertNotNull(w.findViewById(R.id.ButtonExchange3).findViewById(R.id.textYuan));
        assertNotNull(((android.support.constraint.ConstraintLayout) w.findViewById(R.id.ButtonExchange3)));
        View g = LayoutInflater.from(a).inflate(R.layout.gameover, null);
        assertNotNull(((android.support.constraint.ConstraintLayout) g.findViewById(R.id.resourcebar)).findViewById(R.id.textgold));
    }
}
