/*
 * Declares the typed binding for the event_detail_episode_row_button layout, with a FrameLayout
 * root and one ImageView. A subclass constructor supplies both views once. The static inflate and
 * bind overloads hand the layout id to the ViewDataBinding runtime, which returns the matching
 * concrete binding. Overloads without a component use DataBindingUtil's default component and then
 * delegate to the deprecated Object-typed forms, so each path passes through those two methods.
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

public abstract class EventDetailEpisodeRowButtonBinding extends ViewDataBinding {

    protected EventDetailEpisodeRowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout buttonLayout, android.widget.ImageView icon) {
        // The views come already found and cast by the subclass, and each is stored in a final
        // field with no getter.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonLayout = buttonLayout;
        this.icon = icon;
    }
    /**
     * The layout's root; the Impl fills it from binding slot 0.
     */
    @NonNull
    public final android.widget.FrameLayout buttonLayout;
    /**
     * The view with id R.id.icon, which the Impl fills from slot 1.
     */
    @NonNull
    public final android.widget.ImageView icon;

    @NonNull
    public static EventDetailEpisodeRowButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false gives the new view the container's layout params
        // without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailEpisodeRowButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant, and both name the same
        // layout id.
        return ViewDataBinding.<EventDetailEpisodeRowButtonBinding>inflateInternal(inflater, R.layout.event_detail_episode_row_button, root, attachToRoot, component);
    }

    @NonNull
    public static EventDetailEpisodeRowButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailEpisodeRowButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent leaves the inflated view detached and without container layout params.
        return ViewDataBinding.<EventDetailEpisodeRowButtonBinding>inflateInternal(inflater, R.layout.event_detail_episode_row_button, null, false, component);
    }

    public static EventDetailEpisodeRowButtonBinding bind(@NonNull View view) {
        // Fills in the default component so callers need not pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EventDetailEpisodeRowButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime maps the existing view against this layout id, and the result is cast to
        // this type.
        return (EventDetailEpisodeRowButtonBinding)bind(component, view, R.layout.event_detail_episode_row_button);
    }
}
