/*
 * Builds a ResultDialog from a JSON list of {id, num} rewards. It checks that each reward gets one
 * row, that a row ends with the item name and count, and that the ok button closes the dialog.
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jallatro.mermaid.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResultDialogTest {
    @Test
    public void showsEachRewardAndClosesOnOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ResultDialog dialog = new ResultDialog(activity);
        dialog.setData("[{\"id\":1002,\"num\":50},{\"id\":1005,\"num\":3}]");
        dialog.show();
        LinearLayout list = (LinearLayout) dialog.findViewById(R.id.getreward_list);
        assertEquals(2, list.getChildCount());
        LinearLayout row = (LinearLayout) list.getChildAt(0);
        // The row's last child holds the text. Id 1002 with num 50 reads "金币 ×50".
        assertEquals("金币 ×50", ((TextView) row.getChildAt(row.getChildCount() - 1)).getText().toString());
        dialog.findViewById(R.id.getreward_btn).performClick();
        assertFalse(dialog.isShowing());
    }
}
