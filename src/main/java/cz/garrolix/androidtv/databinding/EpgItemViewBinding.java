/*
 * Gives typed access to epg_item_view through five final view fields (a FrameLayout, three
 * TextViews and a plain View), all set once by the constructor. Static inflate and bind factories
 * build the binding. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads, which call
 * ViewDataBinding with R.layout.epg_item_view. Binding an existing view walks that view's tree, so
 * the fields point at views already present rather than fresh copies.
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

public abstract class EpgItemViewBinding extends ViewDataBinding {

    /**
     * Parameters are ordered alphabetically by field name, and a subclass must hand its mapped
     * views over in that order.
     */
    protected EpgItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout epgItemLayout, android.widget.TextView programDay, android.widget.TextView programTime, android.widget.TextView programTitle, android.view.View progressBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.epgItemLayout = epgItemLayout;
        this.programDay = programDay;
        this.programTime = programTime;
        this.programTitle = programTitle;
        this.progressBackground = progressBackground;
    }
    @NonNull
    public final android.widget.FrameLayout epgItemLayout;
    @NonNull
    public final android.widget.TextView programDay;
    @NonNull
    public final android.widget.TextView programTime;
    @NonNull
    public final android.widget.TextView programTitle;
    /**
     * Typed as a plain View, so any view class at that id is accepted without a cast failure.
     */
    @NonNull
    public final android.view.View progressBackground;

    @NonNull
    public static EpgItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null if none was set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EpgItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the view
        // itself.
        return ViewDataBinding.<EpgItemViewBinding>inflateInternal(inflater, R.layout.epg_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static EpgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EpgItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the view has no container layout params until the
        // caller places it.
        return ViewDataBinding.<EpgItemViewBinding>inflateInternal(inflater, R.layout.epg_item_view, null, false, component);
    }

    public static EpgItemViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EpgItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already attached to the view if one exists; otherwise a new one is
        // built from the view's tree for this layout id.
        return (EpgItemViewBinding)bind(component, view, R.layout.epg_item_view);
    }
}
