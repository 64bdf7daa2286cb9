/*
 * Stores title and flag string pairs in a local SQLite table and reads them back newest first.
 * SQLiteOpenHelper calls onCreate to build the table on first open, and onUpgrade on a version
 * change, which drops and rebuilds it. insertErrorUrl and deleteErrorUrl write rows and print and
 * swallow any exception. queryErrorUrls walks every row through readRecord into ErrorUrlRecord
 * objects.
 */
package app.login;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class ErrorUrlDbHelper extends SQLiteOpenHelper {
    class ErrorUrlRecord {
        public String title;
        public String flag;

        public ErrorUrlRecord() {
        }
    }

    public ErrorUrlDbHelper(Context context) {
        // Schema version 1; raising it makes onUpgrade run, which discards every stored row.
        super(context, "error_url_db", null, 1);
    }

    public void onCreate(SQLiteDatabase db) {
        db.execSQL("Create table error_url_pwd(_id integer primary key autoincrement,error_url_Title text,error_url_flag text);");
    }

    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The drop comes first, so an upgrade keeps no data: the table is recreated empty.
        db.execSQL(" DROP TABLE IF EXISTS error_url_pwd");
        db.execSQL("Create table error_url_pwd(_id integer primary key autoincrement,error_url_Title text,error_url_flag text);");
    }

    public long insertErrorUrl(String title, String flag) {
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("error_url_Title", title);
            contentValues.put("error_url_flag", flag);
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails inside it;
            // an exception here returns 0 instead, so callers should treat both 0 and -1 as
            // failure.
            return writableDatabase.insert("error_url_pwd", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void deleteErrorUrl(String title) {
        try {
            // Deletes every row whose title matches exactly, with the title bound as a parameter
            // rather than spliced into the SQL.
            getWritableDatabase().delete("error_url_pwd", "error_url_Title=?", new String[]{title});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ErrorUrlRecord> queryErrorUrls() {
        Cursor cursor = null;
        ArrayList<ErrorUrlRecord> arrayList = new ArrayList<>();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        try {
            // Ordering by _id descending returns the most recent inserts first, because
            // autoincrement ids only grow.
            cursor = readableDatabase.query("error_url_pwd", null, null, null, null, null, " _id desc");
            // A null or empty cursor yields an empty list, never null.
            if (cursor == null || cursor.getCount() <= 0) {
                if (cursor != null) {
                    cursor.close();
                }
            } else {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    arrayList.add(readRecord(cursor));
                    cursor.moveToNext();
                }
                if (cursor != null) {
                    cursor.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable th) {
            if (cursor != null) {
                cursor.close();
            }
            throw th;
        }
        // After a caught Exception this returns the rows read so far, possibly none.
        return arrayList;
    }

    /**
     * Looks up both columns by name for each row, so the cursor must sit on a row from
     * error_url_pwd.
     */
    public final ErrorUrlRecord readRecord(Cursor cursor) {
        ErrorUrlRecord errorUrlRecord = new ErrorUrlRecord();
        errorUrlRecord.flag = cursor.getString(cursor.getColumnIndex("error_url_flag"));
        errorUrlRecord.title = cursor.getString(cursor.getColumnIndex("error_url_Title"));
        return errorUrlRecord;
    }
}
