/*
 * Creates and opens the local SQLite database that holds the program table used for search
 * suggestions. Any version change, up or down, drops the table and recreates it empty, so stored
 * rows are discarded rather than migrated. The provider already empties this table on every
 * suggestion query.
 */
package cz.garrolix.androidtv.searchable;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry;

public class ProgramDbHelper extends SQLiteOpenHelper
{
    private static final String DB_NAME = "garrolix_db";
    /**
     * Raising or lowering this value makes the next open run onUpgrade or onDowngrade, which wipes
     * the table.
     */
    private static final int DB_VERSION = 1;
    /**
     * _ID is INTEGER PRIMARY KEY, so it is the SQLite rowid and gets a value automatically. The
     * UNIQUE event id is what lets the provider's CONFLICT_REPLACE insert replace rows.
     */
    private static final String SQL_CREATE_TABLE = "CREATE TABLE " + ProgramEntry.TABLE_NAME + " ("
        + ProgramEntry._ID + " INTEGER PRIMARY KEY, "
        + ProgramEntry.COLUMN_EVENT_ID + " TEXT UNIQUE NOT NULL, "
        + ProgramEntry.COLUMN_TITLE + " TEXT NOT NULL, "
        + ProgramEntry.COLUMN_DURATION + " TEXT NOT NULL, "
        + ProgramEntry.COLUMN_DESCRIPTION + " TEXT, "
        + ProgramEntry.COLUMN_POSTER + " TEXT, "
        + ProgramEntry.COLUMN_RATING_SCORE + " TEXT, "
        + ProgramEntry.COLUMN_RATING_STYLE + " TEXT, "
        + ProgramEntry.COLUMN_PRODUCTION_YEAR + " TEXT, "
        + ProgramEntry.COLUMN_CONTENT_TYPE + " TEXT NOT NULL"
        + " );";

    private static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS " + ProgramEntry.TABLE_NAME;


    public ProgramDbHelper(Context context)
    {
        super(context, DB_NAME, null, DB_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase)
    {
        sqLiteDatabase.execSQL(SQL_CREATE_TABLE);
    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1)
    {
        sqLiteDatabase.execSQL(SQL_DROP_TABLE);
        onCreate(sqLiteDatabase);
    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Without this override, SQLiteOpenHelper throws when opening a database with a newer
        // version. Sending downgrades through the same drop-and-recreate path avoids that.
        onUpgrade(db, oldVersion, newVersion);
    }
}
