/*
 * Serves program search suggestions through a content provider backed by the local program table.
 * A suggestion query empties the table, then fetches matching programs from the API synchronously
 * with retries. It bulk-inserts them and finally runs a LIKE match on title or description.
 * PROGRAM queries read the table directly through a strict query builder using the caller's
 * projection and selection. insert, update and delete only log. The table changes only through
 * bulkInsert and deleteAll.
 */
package cz.garrolix.androidtv.searchable;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.BaseColumns;

import cz.garrolix.androidapi.ApiCalls;
import cz.garrolix.androidapi.RetryWithDelay;
import cz.garrolix.androidapi.model.Program;
import cz.garrolix.androidtv.repository.ProgramRepository;
import cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry;
import cz.garrolix.androidtv.util.ComponentUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

import static cz.garrolix.androidtv.searchable.ProgramContract.PATH_PROGRAM;

public class ProgramProvider extends ContentProvider
{
    /**
     * Both values go to RetryWithDelay in getSearchResultsFromApiAndInsert. The delay is in
     * milliseconds.
     */
    private static final int MAX_SEARCH_API_REQUEST_RETRY_COUNT = 3;
    private static final int INIT_SEARCH_API_REQUEST_RETRY_DELAY = 250; // ms

    /**
     * Codes returned by sUriMatcher and switched on in query, getType and bulkInsert.
     */
    private static final int PROGRAM = 1;
    private static final int SEARCH_SUGGEST = 2;
    private static final int REFRESH_SHORTCUT = 3;

    private static final UriMatcher sUriMatcher = buildUriMatcher();
    private static final HashMap<String, String> sColumnMap = buildColumnMap();
    /**
     * Used only by getSuggestions. It is not strict, and its projection map has no plain event_id
     * entry; event_id is reachable only under its suggestion alias.
     */
    private static final SQLiteQueryBuilder sProgramsContainingQueryBuilder = new SQLiteQueryBuilder();
    private static final SQLiteQueryBuilder sProgramQueryBuilder = new SQLiteQueryBuilder();
    /**
     * A fixed projection for suggestion cursors. The last entry resolves through the column map to
     * "event_id AS suggest_intent_data_id", so every suggestion carries its program's event id.
     */
    private static final String[] sProgramsContainingQueryColumns = {
            BaseColumns._ID,
            ProgramEntry.COLUMN_TITLE,
            ProgramEntry.COLUMN_DESCRIPTION,
            ProgramEntry.COLUMN_POSTER,
            ProgramEntry.COLUMN_CONTENT_TYPE,
            ProgramEntry.COLUMN_RATING_STYLE,
            ProgramEntry.COLUMN_RATING_SCORE,
            ProgramEntry.COLUMN_PRODUCTION_YEAR,
            ProgramEntry.COLUMN_DURATION,
            SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID
    };

    static {
        sProgramsContainingQueryBuilder.setTables(ProgramEntry.TABLE_NAME);
        sProgramsContainingQueryBuilder.setProjectionMap(sColumnMap);

        sProgramQueryBuilder.setTables(ProgramEntry.TABLE_NAME);
        sProgramQueryBuilder.setProjectionMap(buildProgramColumnMap());
        // Strict mode makes the builder check the selection it receives. This matters here because
        // PROGRAM queries pass the caller's selection through unchanged.
        sProgramQueryBuilder.setStrict(true);
    }

    private ProgramDbHelper mOpenHelper;
    private ContentResolver mContentResolver;

    @Inject
    ApiCalls mApi;
    @Inject
    ProgramRepository mProgramRepository;



    @Override
    public boolean onCreate()
    {
        Context context = getContext();

        // Only keeps the resolver and helper; the database file is not opened until the first
        // getReadableDatabase or getWritableDatabase call.
        mContentResolver = context.getContentResolver();
        mOpenHelper = new ProgramDbHelper(context);

        return true;
    }

    /**
     * Both the bare suggestion path and the same path with one trailing segment map to
     * SEARCH_SUGGEST, with or without a "search/" prefix. For example,
     * ".../search_suggest_query/abc" matches. The trailing segment is ignored; query takes the
     * text from selectionArgs.
     */
    static UriMatcher buildUriMatcher()
    {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = ProgramContract.CONTENT_AUTHORITY;

        matcher.addURI(authority, PATH_PROGRAM, PROGRAM);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
        matcher.addURI(authority, SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);
        matcher.addURI(authority, "search/" + SearchManager.SUGGEST_URI_PATH_QUERY, SEARCH_SUGGEST);
        matcher.addURI(authority, "search/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/*", SEARCH_SUGGEST);

        return matcher;
    }


    private Cursor getSuggestions(String query)
    {
        // For example, "News" becomes "news" and both parameters become "%news%". They are bound
        // as arguments rather than joined into the SQL, so quotes in the text cannot change the
        // statement.
        query = query.toLowerCase();
        Timber.d("query : " + query);

        return sProgramsContainingQueryBuilder.query(mOpenHelper.getReadableDatabase(), sProgramsContainingQueryColumns,
            ProgramEntry.COLUMN_TITLE + " LIKE ? OR " + ProgramEntry.COLUMN_DESCRIPTION + " LIKE ?",
            new String[]{"%" + query + "%", "%" + query + "%"}, null, null, null);

    }



    /**
     * Maps each requestable column name to the SQL that produces it. Most entries map a name to
     * itself. The intent-data and shortcut ids are aliases over event_id and _ID.
     */
    private static HashMap<String, String> buildColumnMap()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put(ProgramEntry._ID, ProgramEntry._ID);
        map.put(ProgramEntry.COLUMN_TITLE, ProgramEntry.COLUMN_TITLE);

        map.put(ProgramEntry.COLUMN_DESCRIPTION, ProgramEntry.COLUMN_DESCRIPTION);
        map.put(ProgramEntry.COLUMN_POSTER, ProgramEntry.COLUMN_POSTER);
        map.put(ProgramEntry.COLUMN_CONTENT_TYPE, ProgramEntry.COLUMN_CONTENT_TYPE);
        map.put(ProgramEntry.COLUMN_RATING_STYLE, ProgramEntry.COLUMN_RATING_STYLE);
        map.put(ProgramEntry.COLUMN_RATING_SCORE, ProgramEntry.COLUMN_RATING_SCORE);
        map.put(ProgramEntry.COLUMN_PRODUCTION_YEAR, ProgramEntry.COLUMN_PRODUCTION_YEAR);
        map.put(ProgramEntry.COLUMN_DURATION, ProgramEntry.COLUMN_DURATION);

        map.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID, ProgramEntry.COLUMN_EVENT_ID + " AS " + SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID);
        map.put(SearchManager.SUGGEST_COLUMN_SHORTCUT_ID, ProgramEntry._ID + " AS " + SearchManager.SUGGEST_COLUMN_SHORTCUT_ID);

        return map;
    }


    /**
     * Starts from the suggestion map and adds event_id under its own name, so PROGRAM queries can
     * select it directly.
     */
    private static HashMap<String, String> buildProgramColumnMap()
    {
        HashMap<String, String> map = buildColumnMap();
        map.put(ProgramEntry.COLUMN_EVENT_ID, ProgramEntry.COLUMN_EVENT_ID);
        return map;
    }


    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
        Timber.d("queried uri : " + uri.toString());
        // Providers are created before the application, so injection waits for a query.
        ComponentUtil.getApplicationComponent(getContext()).inject(this);
        Cursor cursor;
        int match = sUriMatcher.match(uri);
        switch (match) {
            case PROGRAM:
            {
                cursor = sProgramQueryBuilder.query(mOpenHelper.getReadableDatabase(), projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case SEARCH_SUGGEST:
            {
                // Takes the search text from the first selection argument and falls back to an
                // empty string. The empty string becomes "%%" in getSuggestions, which matches
                // every row present.
                String query = (selectionArgs != null && selectionArgs.length > 0) ? selectionArgs[0] : "";
                // Every suggestion query empties the table first, so suggestions only ever reflect
                // the current query's API results.
                deleteAll();
                getSearchResultsFromApiAndInsert(query);
                // Runs after the synchronous fetch and insert, so the cursor already sees the rows
                // just inserted.
                cursor = getSuggestions(query);
                break;
            }
            default:
            {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
        // Lets observers of this URI be told about changes; bulkInsert notifies on the PROGRAM
        // content URI.
        cursor.setNotificationUri(mContentResolver, uri);
        return cursor;
    }


    private void getSearchResultsFromApiAndInsert(String query)
    {
        // The literal query "dummy" skips the API call. The table was just emptied, so the
        // suggestion cursor comes back empty.
        if (query.equals("dummy")) {
            return;
        }

        // The LAX policy permits everything, so the blocking network call below raises no
        // StrictMode penalties on the calling thread. The policy stays on that thread afterwards.
        StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);

        // blockingFirst waits for the first list of rows, and retryWhen resubscribes through
        // RetryWithDelay on errors. If the stream still ends in error, blockingFirst rethrows it,
        // and the exception leaves query.
        List<ContentValues> programs = mApi.searchEpg(query, true, false, true, true, true)
            .map(ProgramDbBuilder::buildContentValues)
            .retryWhen(new RetryWithDelay(MAX_SEARCH_API_REQUEST_RETRY_COUNT, INIT_SEARCH_API_REQUEST_RETRY_DELAY))
            .blockingFirst();

        if (programs != null && !programs.isEmpty()) {
            // toArray fills the pre-sized array in place.
            ContentValues[] programsArray = new ContentValues[programs.size()];
            programsArray = programs.toArray(programsArray);
            bulkInsert(ProgramEntry.CONTENT_URI, programsArray);
        }
    }


    /**
     * Reads the title column of each row into a Program and logs it. The cursor is closed even if
     * reading throws.
     */
    public void getQueryResultList(Cursor cursor)
    {
        List<Program> programList = new ArrayList<>();
        try {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                Program program = new Program();
                program.setTitle(cursor.getString(cursor.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1)));
                programList.add(program);
                cursor.moveToNext();
                Timber.d("query result : " + program.getTitle());
            }
        } finally {
            cursor.close();
        }
    }



    /**
     * Resolves the same matcher codes as query; an unknown URI throws.
     */
    @Override
    public String getType(Uri uri)
    {
        String type;
        final int match = sUriMatcher.match(uri);

        switch (match) {
            case PROGRAM:
            {
                type = ProgramEntry.COLUMN_CONTENT_TYPE;
                break;
            }
            case SEARCH_SUGGEST:
            {
                type = SearchManager.SUGGEST_MIME_TYPE;
                break;
            }
            case REFRESH_SHORTCUT:
            {
                type = SearchManager.SHORTCUT_MIME_TYPE;
                break;
            }
            default:
            {
                throw new UnsupportedOperationException("Unknown uri: " + uri);
            }
        }
        return type;
    }


    /**
     * Only logs: nothing is written and null is returned. Rows reach the table only through
     * bulkInsert.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        Timber.d("ProgramProvider.insert(): uri = [" + uri + "], values = [" + values + "]");
        return null;
    }

    /**
     * Only logs and reports zero rows; the suggestion path empties the table by calling deleteAll
     * directly.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        Timber.d("ProgramProvider.delete(): uri = [" + uri + "], selection = [" + selection + "], selectionArgs = [" + selectionArgs + "]");
        return 0;
    }

    /**
     * A null where-clause deletes every row, and SQLiteDatabase.delete then returns the number
     * removed.
     */
    public int deleteAll()
    {
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count;
        count = db.delete(ProgramEntry.TABLE_NAME, null, null);
        return count;
    }


    /**
     * Only logs and reports zero rows changed.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        Timber.d("ProgramProvider.update(): uri = [" + uri + "], values = [" + values + "], selection = [" + selection + "], selectionArgs = [" + selectionArgs + "]");
        return 0;
    }


    /**
     * Writes all rows in one transaction, and CONFLICT_REPLACE swaps out any row with the same
     * event id. A row whose insert returns -1 is not counted; for example, three values with one
     * failure return 2. Other URIs fall through to the base implementation, which calls insert
     * once per value.
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values)
    {
        int match = sUriMatcher.match(uri);
        switch (match) {
            case PROGRAM:
            {
                int count = 0;
                SQLiteDatabase db = mOpenHelper.getWritableDatabase();
                db.beginTransaction();
                try {
                    for (ContentValues cv : values) {
                        long newID = db.insertWithOnConflict(ProgramEntry.TABLE_NAME, null, cv, SQLiteDatabase.CONFLICT_REPLACE);
                        if (newID != -1) {
                            count++;
                        }
                    }
                    // Reached only if no insert threw; otherwise endTransaction rolls the batch
                    // back.
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // Notifies only after the transaction has ended, so observers never see a partly
                // written batch.
                mContentResolver.notifyChange(uri, null);
                return count;
            }
        }
        return super.bulkInsert(uri, values);
    }


}
