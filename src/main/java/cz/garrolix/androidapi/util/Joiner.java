/*
 * Builds one string from an iterable's items, with the separator placed only between neighbours.
 */
package cz.garrolix.androidapi.util;

/**
 * Joins items' string forms with a separator.
 */
public class Joiner {
    private final String separator;

    private Joiner(String separator) {
        this.separator = separator;
    }

    public static Joiner on(String separator) {
        return new Joiner(separator);
    }

    public String join(Iterable<?> parts) {
        StringBuilder builder = new StringBuilder();
        // For example, on(", ").join([1, 2]) gives "1, 2", an empty iterable gives "", and a null
        // item shows as "null".
        boolean first = true;
        for (Object part : parts) {
            if (!first) {
                builder.append(separator);
            }
            builder.append(part);
            first = false;
        }
        return builder.toString();
    }
}
