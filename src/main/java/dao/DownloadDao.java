/*
 * Keeps videos in one SQLite table, downloadlist, with one row per vid holding its title, percent
 * and total. The two list methods share one query helper and differ only in the where clause, so a
 * row with percent below total is reported as downloading and any other row as downloaded. The
 * helper returns rows in rowid order and sets each info's flag from the same comparison.
 */
package dao;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valrira.pmhallsubstudy.bean.VideoDownloadInfo;

import java.util.LinkedList;

/**
 * The app's local store of downloaded videos: a video whose downloaded part (percent) has
 * reached its total is downloaded, any other is still downloading.
 */
public class DownloadDao extends SQLiteOpenHelper {
    public static final String DB_NAME = "download.db";

    public DownloadDao(Context context) {
        // Schema version 1; SQLiteOpenHelper runs onCreate only when the database file does not
        // exist yet.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // vid is the primary key, so SQLite refuses a plain insert of a second row with the same
        // vid.
        db.execSQL("CREATE TABLE downloadlist (vid TEXT PRIMARY KEY, title TEXT, percent INTEGER, total INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public LinkedList<VideoDownloadInfo> getDownloadingList() {
        return query("percent < total");
    }

    public LinkedList<VideoDownloadInfo> getDownloadedList() {
        return query("percent >= total");
    }

    private LinkedList<VideoDownloadInfo> query(String where) {
        LinkedList<VideoDownloadInfo> list = new LinkedList<>();
        // Null columns selects every column; the database is opened or created here on first use.
        Cursor cursor = getReadableDatabase().query("downloadlist", null, where, null, null, null, "rowid");
        while (cursor.moveToNext()) {
            VideoDownloadInfo info = new VideoDownloadInfo();
            info.setVid(cursor.getString(cursor.getColumnIndex("vid")));
            info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            info.setPercent(cursor.getLong(cursor.getColumnIndex("percent")));
            info.setTotal(cursor.getLong(cursor.getColumnIndex("total")));
            // Repeats the where test: percent 40 of total 100 gives flag 1, percent 100 of 100
            // gives 3.
            info.setFlag(info.getPercent() < info.getTotal() ? 1 : 3);
            list.add(info);
        }
        // Only the cursor is released; the helper keeps its database open.
        cursor.close();
        return list;
    }
}
