/*
 * Checks that LoginDbHelper stores saved accounts, lists them newest first and deletes one by its
 * account string.
 */
package login.ui.support;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginDbHelperTest {
    @Test
    public void savedAccountsListNewestFirstAndDelete() {
        LoginDbHelper db = new LoginDbHelper(RuntimeEnvironment.getApplication());
        db.insertAccount("13800000001", "pw1");
        db.insertAccount("a@b.example", "pw2");
        ArrayList<LoginDbHelper.AccountRecord> list = db.loadAccounts();
        assertEquals(2, list.size());
        // The later insert comes back first, so index 1 holds the first account and its password.
        assertEquals("a@b.example", list.get(0).account);
        assertEquals("pw1", list.get(1).password);
        // Only the deleted account's row goes; the other one stays.
        db.deleteAccount("a@b.example");
        list = db.loadAccounts();
        assertEquals(1, list.size());
        assertEquals("13800000001", list.get(0).account);
    }
}
