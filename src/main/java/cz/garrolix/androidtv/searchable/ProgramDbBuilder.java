/*
 * Turns API Program objects into ContentValues rows for the program table, one row per program, in
 * iteration order. Event id, title, duration and content type are written for every program.
 * Description, poster and year are written only when non-empty. The rating pair is written only
 * when a score exists. Any column left out is stored as null.
 */
package cz.garrolix.androidtv.searchable;

import android.content.ContentValues;
import android.text.TextUtils;

import cz.garrolix.androidapi.model.Program;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;

import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_CONTENT_TYPE;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_DESCRIPTION;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_DURATION;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_EVENT_ID;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_POSTER;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_PRODUCTION_YEAR;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_RATING_SCORE;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_RATING_STYLE;
import static cz.garrolix.androidtv.searchable.ProgramContract.ProgramEntry.COLUMN_TITLE;

public class ProgramDbBuilder
{
    /**
     * Every row gets this fixed value, which fills the NOT NULL content-type column.
     */
    private final static String VALUE_CONTENT_TYPE = "video/mp4";


    /**
     * The checked exception fits RxJava's Function signature, so the provider can pass this method
     * straight to map.
     */
    public static List<ContentValues> buildContentValues(Collection<Program> programs) throws JSONException
    {
        List<ContentValues> list = new ArrayList<>();

        for (Program m : programs) {
            ContentValues values = new ContentValues();
            // The table makes event id, title and duration NOT NULL. A null from these getters
            // makes that row's insert fail, and bulkInsert does not count it.
            values.put(COLUMN_EVENT_ID, m.getEventId());
            values.put(COLUMN_TITLE, m.getTitle());
            values.put(COLUMN_DURATION, m.getDuration());

            if (!TextUtils.isEmpty(m.getDescription())) {
                values.put(COLUMN_DESCRIPTION, m.getDescription());
            }
            if (!TextUtils.isEmpty(m.getPoster())) {
                values.put(COLUMN_POSTER, m.getPoster());
            }
            // The score is stored together with a fixed style of 5 (five stars), so a row never
            // has one of the two without the other.
            if (m.getScore() != null) {
                values.put(COLUMN_RATING_SCORE, m.getScore());
                // five-star rating style
                values.put(COLUMN_RATING_STYLE, 5);
            }
            if (!TextUtils.isEmpty(m.getYear())) {
                values.put(COLUMN_PRODUCTION_YEAR, m.getYear());
            }
            values.put(COLUMN_CONTENT_TYPE, VALUE_CONTENT_TYPE);

            list.add(values);
        }
        return list;
    }


}
