/*
 * Gives typed access to the side_info_card layout: a main image plus an info LinearLayout with
 * primary, secondary and extra text views. Callers get an instance from the inflate overloads,
 * which inflate the layout, or from the bind overloads, which wrap an existing view from it. The
 * library resolves the concrete subclass by layout id and returns it cast to this type. Overloads
 * without a component fall back to DataBindingUtil.getDefaultComponent().
 */
package cz.garrolix.androidtv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.androidtv.R;

public abstract class SideInfoCardBinding extends ViewDataBinding {

    /**
     * The parameters come in name order, with extraText first, not in layout order. A subclass
     * must pass each view in its own parameter slot, or the fields end up holding the wrong views.
     */
    protected SideInfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView extraText, android.widget.LinearLayout info, android.widget.ImageView mainImage, android.widget.TextView primaryText, android.widget.TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraText = extraText;
        this.info = info;
        this.mainImage = mainImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
    @NonNull
    public final android.widget.TextView extraText;
    @NonNull
    public final android.widget.LinearLayout info;
    @NonNull
    public final android.widget.ImageView mainImage;
    @NonNull
    public final android.widget.TextView primaryText;
    @NonNull
    public final android.widget.TextView secondaryText;

    @NonNull
    public static SideInfoCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params. With true, the card is also
        // added to root, and the binding returned is still the card's.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static SideInfoCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SideInfoCardBinding>inflateInternal(inflater, R.layout.side_info_card, root, attachToRoot, component);
    }

    @NonNull
    public static SideInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the card's root layout params stay unset until it is placed
        // in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static SideInfoCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<SideInfoCardBinding>inflateInternal(inflater, R.layout.side_info_card, null, false, component);
    }

    public static SideInfoCardBinding bind(@NonNull View view) {
        // The view must come from side_info_card, because the lookup goes by that layout id and
        // the result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static SideInfoCardBinding bind(@NonNull View view, @Nullable Object component) {
        return (SideInfoCardBinding)bind(component, view, R.layout.side_info_card);
    }
}
