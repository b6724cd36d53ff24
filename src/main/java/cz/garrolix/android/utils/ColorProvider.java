/*
 * Resolves color resource ids to ARGB ints through the injected Context, which also supplies the
 * theme for themed colors.
 */
package cz.garrolix.android.utils;

import android.content.Context;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

public class ColorProvider {

    private final Context context;

    @Inject
    public ColorProvider(Context context) {
        this.context = context;
    }

    public int get(@ColorRes int id) {
        return ContextCompat.getColor(context, id);
    }
}
