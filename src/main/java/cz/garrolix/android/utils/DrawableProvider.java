/*
 * Inflates vector drawable resources with the injected Context's resources and theme, so theme
 * attributes inside the vector resolve against that Context.
 */
package cz.garrolix.android.utils;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import javax.inject.Inject;

public class DrawableProvider {

    private final Context context;

    @Inject
    public DrawableProvider(Context context) {
        this.context = context;
    }

    public VectorDrawableCompat get(@DrawableRes int id) {
        return VectorDrawableCompat.create(context.getResources(), id, context.getTheme());
    }
}
