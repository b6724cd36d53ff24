/*
 * Room type converter pair that turns a genre list into the text of a JSON array and back, one
 * object per genre, keeping list order.
 */
package cz.garrolix.androidapi.util

import androidx.room.TypeConverter
import cz.garrolix.androidapi.model.Genre
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stores genres as a JSON array of {"id", "name"} objects.
 */
class GenresRoomConverter {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromDateTime(genres: List<Genre>): String =
                JSONArray(genres.map { JSONObject().put("id", it.id).put("name", it.name) }).toString()

        @TypeConverter
        @JvmStatic
        fun toGenres(value: String): List<Genre> {
            val array = JSONArray(value)
            // A null id or name is dropped by put and comes back as null through the optString
            // fallback, and text that is not a JSON array makes JSONArray throw.
            return List(array.length()) { i ->
                array.getJSONObject(i).let { Genre(it.optString("id", null), it.optString("name", null)) }
            }
        }
    }
}
