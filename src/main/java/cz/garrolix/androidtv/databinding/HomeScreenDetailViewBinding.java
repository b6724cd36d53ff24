/*
 * Abstract binding for R.layout.home_screen_detail_view holding five public view references:
 * channel, description, eventProgress, time and title, each assigned once in the protected
 * constructor. Its static factories feed one of two library calls: inflateInternal, which builds a
 * new tree from the layout id, or ViewDataBinding.bind, which wraps an existing one. Forms that
 * omit the component argument pass DataBindingUtil.getDefaultComponent() through to the deprecated
 * Object-typed forms.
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

public abstract class HomeScreenDetailViewBinding extends ViewDataBinding {

    /**
     * Called only from a subclass, which must pass views already cast to these types in this
     * parameter order; _localFieldCount sizes the parent's tracking of observable fields.
     */
    protected HomeScreenDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView channel, android.widget.TextView description, android.widget.ProgressBar eventProgress, android.widget.TextView time, android.widget.TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channel = channel;
        this.description = description;
        this.eventProgress = eventProgress;
        this.time = time;
        this.title = title;
    }
    /**
     * The fields are public and final, so callers read the views directly without a lookup, and
     * they never change after construction.
     */
    @NonNull
    public final android.widget.TextView channel;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ProgressBar eventProgress;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public static HomeScreenDetailViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static HomeScreenDetailViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root only supplies
        // layout parameters. Either way the binding returned is for the inflated layout's own
        // root.
        return ViewDataBinding.<HomeScreenDetailViewBinding>inflateInternal(inflater, R.layout.home_screen_detail_view, root, attachToRoot, component);
    }

    @NonNull
    public static HomeScreenDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation without a parent, for callers that add the view themselves.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static HomeScreenDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach match LayoutInflater.inflate(id, null, false).
        return ViewDataBinding.<HomeScreenDetailViewBinding>inflateInternal(inflater, R.layout.home_screen_detail_view, null, false, component);
    }

    public static HomeScreenDetailViewBinding bind(@NonNull View view) {
        // Binds to an existing view rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static HomeScreenDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding by this layout id and casts it to this type.
        return (HomeScreenDetailViewBinding)bind(component, view, R.layout.home_screen_detail_view);
    }
}
