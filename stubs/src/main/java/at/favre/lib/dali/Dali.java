package at.favre.lib.dali;

import android.content.Context;

/**
 * Stand-in for the Dali blur library (not served by any registry here): only the entry point the
 * phone app's AndroidModule calls.
 */
public class Dali {

    private Dali() {
    }

    public static Dali create(Context context) {
        return new Dali();
    }
}
