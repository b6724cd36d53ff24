package at.favre.lib.dali;

import android.content.Context;

/**
 * Stand-in for the Dali blur library (not served by any registry here): only the entry point the
 * phone app's AndroidModule calls. It holds the application context, as the library does.
 */
public class Dali {
    private final Context context;

    private Dali(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Dali create(Context context) {
        return new Dali(context);
    }
}
