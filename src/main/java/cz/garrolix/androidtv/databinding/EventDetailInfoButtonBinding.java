/*
 * Declares the typed binding for the event_detail_info_button layout: a LinearLayout root, an icon
 * ImageView and a name TextView. A subclass supplies each view once through the constructor into
 * final public fields. The static inflate and bind overloads hand
 * R.layout.event_detail_info_button to the ViewDataBinding runtime. Overloads without a component
 * substitute DataBindingUtil's default component and then call the deprecated Object-typed
 * variants.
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

public abstract class EventDetailInfoButtonBinding extends ViewDataBinding {

    protected EventDetailInfoButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout buttonLayout, android.widget.ImageView icon, android.widget.TextView name) {
        // The views arrive already cast by the subclass, in the order buttonLayout, icon, name.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.icon = icon;
        this.name = name;
    }
    /**
     * The layout's root; the Impl fills it from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    /**
     * The view with id R.id.icon, filled from slot 1.
     */
    @NonNull
    public final android.widget.ImageView icon;
    /**
     * The view with id R.id.name, filled from slot 2.
     */
    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public static EventDetailInfoButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes root so that LayoutInflater can build layout params; whether the view is added
        // depends on attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailInfoButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in inflateInternal with this same layout id.
        return ViewDataBinding.<EventDetailInfoButtonBinding>inflateInternal(inflater, R.layout.event_detail_info_button, root, attachToRoot, component);
    }

    @NonNull
    public static EventDetailInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailInfoButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view comes back detached and without container layout params.
        return ViewDataBinding.<EventDetailInfoButtonBinding>inflateInternal(inflater, R.layout.event_detail_info_button, null, false, component);
    }

    public static EventDetailInfoButtonBinding bind(@NonNull View view) {
        // Supplies the default component and then delegates.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EventDetailInfoButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime maps the existing view against this layout id, and the result is cast to
        // this type.
        return (EventDetailInfoButtonBinding)bind(component, view, R.layout.event_detail_info_button);
    }
}
