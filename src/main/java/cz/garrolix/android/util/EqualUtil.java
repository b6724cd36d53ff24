/*
 * Null-safe equality helpers for strings and lists, plus a tolerance comparison for floats.
 */
package cz.garrolix.android.util;

import java.util.List;

public class EqualUtil {
    public static boolean equal(String str1, String str2) {
        if (str1 == null) {
            return str2 == null;
        } else {
            return str1.equals(str2);
        }
    }

    public static boolean equal(float f1, float f2) {
        final float EPSILON = 0.05f;
        // Strict check against a 0.05 tolerance: 1.0 and 1.02 match, 1.0 and 1.1 do not. NaN never
        // matches, not even itself, because the comparison is then false.
        return Math.abs(f1 - f2) < EPSILON;
    }

    public static <T> boolean equal(List<T> l1, List<T> l2) {
        if (l1 == null) {
            return l2 == null;
        } else {
            return l1.equals(l2);
        }
    }
}
