// Stands in for this app's task database in the FileDownloader library: the download records, kept
// in SQLite so that the task list survives a restart.
package com.liulishuo.filedownloader.services;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.List;

public class DatabaseUtil extends SQLiteOpenHelper {
    private static final String TABLE = "filedownloader";
    private static DatabaseUtil instance;

    private DatabaseUtil(Context context) {
        super(context, "filedownloader.db", null, 1);
    }

    public static synchronized DatabaseUtil getInstance() {
        if (instance == null) {
            instance = new DatabaseUtil(FileDownloader.getAppContext());
        }
        return instance;
    }

    /** Forgets the open database, so the next getInstance opens the one of the current context. */
    public static synchronized void reset() {
        if (instance != null) instance.close();
        instance = null;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, url TEXT, path TEXT,"
                + " path_as_directory INTEGER, filename TEXT, status INTEGER, sofar INTEGER, total INTEGER,"
                + " etag TEXT, game_name TEXT, game_logo_path TEXT, package_name TEXT, size_long INTEGER, gid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Inserts the record, or replaces the one with the same id. */
    public void insertDownloadTask(FileDownloadModel model) {
        ContentValues values = new ContentValues();
        values.put("id", model.getId());
        values.put("url", model.getUrl());
        values.put("path", model.getPath());
        values.put("path_as_directory", model.isPathAsDirectory() ? 1 : 0);
        values.put("filename", model.getFilename());
        values.put("status", model.getStatus());
        values.put("sofar", model.getSoFar());
        values.put("total", model.getTotal());
        values.put("etag", model.getETag());
        values.put("game_name", model.getGameName());
        values.put("game_logo_path", model.getGameLogoPath());
        values.put("package_name", model.getPackageName());
        values.put("size_long", model.getSizeLong());
        values.put("gid", model.getGid());
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeDownloadTask(int id) {
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    /** All records, oldest first. */
    public List<FileDownloadModel> loadDownloadTasks() {
        List<FileDownloadModel> models = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid");
        try {
            while (c.moveToNext()) {
                FileDownloadModel m = new FileDownloadModel();
                m.setId(c.getInt(c.getColumnIndexOrThrow("id")));
                m.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                m.setPath(c.getString(c.getColumnIndexOrThrow("path")), c.getInt(c.getColumnIndexOrThrow("path_as_directory")) != 0);
                m.setFilename(c.getString(c.getColumnIndexOrThrow("filename")));
                m.setStatus((byte) c.getInt(c.getColumnIndexOrThrow("status")));
                m.setSoFar(c.getLong(c.getColumnIndexOrThrow("sofar")));
                m.setTotal(c.getLong(c.getColumnIndexOrThrow("total")));
                m.setETag(c.getString(c.getColumnIndexOrThrow("etag")));
                m.setGameName(c.getString(c.getColumnIndexOrThrow("game_name")));
                m.setGameLogoPath(c.getString(c.getColumnIndexOrThrow("game_logo_path")));
                m.setPackageName(c.getString(c.getColumnIndexOrThrow("package_name")));
                m.setSizeLong(c.getLong(c.getColumnIndexOrThrow("size_long")));
                m.setGid(c.getString(c.getColumnIndexOrThrow("gid")));
                models.add(m);
            }
        } finally {
            c.close();
        }
        return models;
    }
}
