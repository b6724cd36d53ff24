/*
 * Defines the content URI, table name and column names shared by the program provider, its
 * database helper and the ContentValues builder. Most column names are Android's search-suggestion
 * column names. Rows read from the table can therefore be returned as search suggestions without
 * renaming columns.
 */
package cz.garrolix.androidtv.searchable;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class ProgramContract
{
    // The "Content authority" is a name for the entire content provider.
    public static final String CONTENT_AUTHORITY = "cz.garrolix.android";

    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    // Possible paths that are appended to BASE_CONTENT_URI to form valid uris.
    public static final String PATH_PROGRAM = "program";


    public static final class ProgramEntry implements BaseColumns
    {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PROGRAM).build();

        public static final String TABLE_NAME = "program";
        /**
         * UNIQUE in the table, so inserting a row with an event id that already exists replaces
         * the old row.
         */
        public static final String COLUMN_EVENT_ID = "event_id";

        /**
         * These names match SearchManager's suggestion columns. The provider reads the title back
         * through SUGGEST_COLUMN_TEXT_1, which relies on this equality.
         */
        public static final String COLUMN_TITLE = "suggest_text_1";
        public static final String COLUMN_DESCRIPTION = "suggest_text_2";
        public static final String COLUMN_POSTER = "suggest_result_card_image";
        public static final String COLUMN_CONTENT_TYPE = "suggest_content_type";
        public static final String COLUMN_RATING_STYLE = "suggest_rating_style";
        public static final String COLUMN_RATING_SCORE = "suggest_rating_score";
        public static final String COLUMN_PRODUCTION_YEAR = "suggest_production_year";
        public static final String COLUMN_DURATION = "suggest_duration";


        /**
         * The columns from here to the end of the entry are not in ProgramDbHelper's CREATE TABLE.
         * Only the columns listed there exist in the table.
         */
        public static final String COLUMN_IS_LIVE = "suggest_is_live";
        public static final String COLUMN_VIDEO_WIDTH = "suggest_video_width";
        public static final String COLUMN_VIDEO_HEIGHT = "suggest_video_height";
        public static final String COLUMN_AUDIO_CHANNEL_CONFIG = "suggest_audio_channel_config";
        public static final String COLUMN_PURCHASE_PRICE = "suggest_purchase_price";
        public static final String COLUMN_RENTAL_PRICE = "suggest_rental_price";

        public static final String COLUMN_STREAM_URL = "video_url";
        public static final String COLUMN_CATEGORY = "category";
        public static final String COLUMN_STUDIO = "studio";


        /**
         * Resolves to "vnd.android.cursor.dir/cz.garrolix.android.program".
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "." + TABLE_NAME;


        public static Uri buildProgramUri(long id)
        {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }
}
