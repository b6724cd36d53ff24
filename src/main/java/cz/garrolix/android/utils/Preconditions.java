/*
 * checkArgument throws IllegalArgumentException with the caller's message when the condition is
 * false; checkNotNull throws a message-less NullPointerException, else returns its argument so it
 * can wrap an assignment.
 */
package cz.garrolix.android.utils;

/**
 * Argument checks that fail fast with the usual exceptions.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
