/*
 * Builds a map from genre id to genre name; a null list gives an empty map, and for a repeated id
 * the last genre's name wins.
 */
package cz.garrolix.androidtv.util;

import cz.garrolix.androidapi.model.Genre;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapperUtil {
    public static Map<String, String> vodToProgramGenre(List<Genre> headends) {
        Map<String, String> dbHeadends = new HashMap<>();

        if (headends != null) {
            for (Genre genre : headends) {
                dbHeadends.put(genre.getId(), genre.getName());
            }   
        }

        return dbHeadends;
    }
}
