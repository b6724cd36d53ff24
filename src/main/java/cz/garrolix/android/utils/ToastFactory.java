/*
 * Creates Toasts with the injected Context without showing them; callers call show() and pass
 * Toast.LENGTH_SHORT or LENGTH_LONG as the duration.
 */
package cz.garrolix.android.utils;

import android.content.Context;
import android.widget.Toast;

import javax.inject.Inject;

public class ToastFactory {

    private final Context context;

    @Inject
    public ToastFactory(Context context) {
        this.context = context;
    }

    public Toast make(CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
