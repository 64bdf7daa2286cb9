/*
 * Stores remembered login accounts with their passwords in a local SQLite table and reads them
 * back newest first. Insert, delete and query errors are caught and printed rather than thrown.
 */
package login.ui.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class LoginDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "login_db";
    private static final String TABLE_NAME = "login_list";
    private static final String COL_ID = "_id";
    private static final String COL_ACCOUNT = "login_account";
    private static final String COL_PASSWORD = "login_pwd";

    public LoginDbHelper(Context context) {
        // Schema version 1; raising it runs onUpgrade.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table " + TABLE_NAME + "("
                + COL_ID + " integer primary key autoincrement,"
                + COL_ACCOUNT + " text,"
                + COL_PASSWORD + " text);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it, so every saved account is lost.
        db.execSQL(" DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("Create table " + TABLE_NAME + "("
                + COL_ID + " integer primary key autoincrement,"
                + COL_ACCOUNT + " text,"
                + COL_PASSWORD + " text);");
    }

    public long insertAccount(String account, String password) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COL_ACCOUNT, account);
            values.put(COL_PASSWORD, password);
            // insert returns the new row id, or -1 when SQLite rejects the row; an exception
            // yields 0 instead, and since autoincrement ids start at 1, neither value is a real
            // id.
            return db.insert(TABLE_NAME, null, values);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void deleteAccount(String account) {
        try {
            // Matches on the account column only, so duplicate rows for the same account, which
            // insertAccount does not prevent, are all removed.
            getWritableDatabase().delete(TABLE_NAME, "login_account=?", new String[]{account});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<AccountRecord> loadAccounts() {
        ArrayList<AccountRecord> accounts = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        try {
            // Ordering by _id descending lists the most recently inserted row first, since
            // autoincrement ids only grow.
            cursor = db.query(TABLE_NAME, null, null, null, null, null, " _id desc");
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    accounts.add(readAccount(cursor));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on both the normal path and the error path.
            if (cursor != null) {
                cursor.close();
            }
        }
        return accounts;
    }

    public final AccountRecord readAccount(Cursor cursor) {
        AccountRecord record = new AccountRecord();
        // Columns are found by name, so the column order in the table does not matter.
        record.password = cursor.getString(cursor.getColumnIndex(COL_PASSWORD));
        record.account = cursor.getString(cursor.getColumnIndex(COL_ACCOUNT));
        return record;
    }

    /**
     * Inner non-static class, so creating a record needs a LoginDbHelper instance.
     */
    public class AccountRecord {
        public String password;
        public String account;
    }
}
