/*
 * Reads single attribute values from style resources through the injected Context. Each public
 * getter chooses a ResourceType. getResource maps that type to a one-element attribute array,
 * resolves it against the style id with obtainStyledAttributes, and reads either a color or a
 * resource id at index 0. changeDrawableColor reuses the generic color lookup to tint drawables.
 */
package cz.garrolix.android.mobile.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import dagger.Reusable;

import javax.inject.Inject;

@Reusable
public class StyledResourceProvider {

    private static final int DEFAULT_COLOR = Color.YELLOW;
    private final Context context;

    @Inject
    public StyledResourceProvider(Context context) {
        this.context = context;
    }

    public int getTextColorResource(int id) {
        return getResource(id, ResourceType.TEXT_COLOR);
    }

    public int getBackgroundColorResource(int id) {
        return getResource(id, ResourceType.BACKGROUND);
    }

    public int getDividerColorResource(int id) {
        return getResource(id, ResourceType.DIVIDER);
    }

    public int getGenericColorResource(int id) {
        return getResource(id, ResourceType.COLOR);
    }

    public int getGenericColorResourceId(int id) {
        return getResource(id, ResourceType.COLOR_ID);
    }

    /**
     * The id is a style resource. If the color attribute is missing, the result is DEFAULT_COLOR
     * (yellow); if the resource id is missing, the result is -1.
     */
    public int getResource(int id, ResourceType resourceType) {
        // Every enum value is handled below, so this starting value is always overwritten.
        int color = -1;
        TypedArray styledAttributes = context.obtainStyledAttributes(id, getAttribute(resourceType));

        switch (resourceType) {
            case BACKGROUND:
            case TEXT_COLOR:
            case DIVIDER:
            case COLOR:
                color = styledAttributes.getColor(0, DEFAULT_COLOR);
                break;
            case COLOR_ID:
                color = styledAttributes.getResourceId(0, -1);
                break;
        }
        // The TypedArray has to be recycled after the read and must not be used afterwards.
        styledAttributes.recycle();

        return color;
    }

    public void changeDrawableColor(Drawable drawable, int style) {
        // SRC_ATOP paints the color only over the drawable's existing pixels and keeps its
        // transparency.
        drawable.setColorFilter(getGenericColorResource(style), PorterDuff.Mode.SRC_ATOP);
    }

    private int[] getAttribute(ResourceType resourceType) {
        switch (resourceType) {
            case TEXT_COLOR:
                return new int[]{android.R.attr.textColor};
            case BACKGROUND:
                return new int[]{android.R.attr.background};
            case DIVIDER:
                return new int[]{android.R.attr.divider};
            case COLOR:
            // COLOR and COLOR_ID read the same attribute. They differ only in whether the color
            // value or its resource id is returned.
            case COLOR_ID:
                return new int[]{android.R.attr.color};
        }
        return null;
    }

    public enum ResourceType {
        TEXT_COLOR,
        BACKGROUND,
        DIVIDER,
        COLOR,
        COLOR_ID
    }
}
