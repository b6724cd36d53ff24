/*
 * Gives typed entry points for the epg_list_row layout. Each inflate and bind overload ends in a
 * ViewDataBinding call that carries R.layout.epg_list_row, and the runtime chooses the concrete
 * binding it returns. The overloads without a component supply DataBindingUtil's default component
 * and forward to the deprecated Object-typed variants. No view fields are declared, so callers
 * reach the layout only through the base class's root view.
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

public abstract class EpgListRowBinding extends ViewDataBinding {

    protected EpgListRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        // The field count goes straight to the base class, and EpgListRowBindingImpl passes 0
        // because no observable fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static EpgListRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, LayoutInflater still uses root to build the inflated view's
        // layout params but does not add the view as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EpgListRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding that the runtime built
        // for it, cast to this type.
        return ViewDataBinding.<EpgListRowBinding>inflateInternal(inflater, R.layout.epg_list_row, root, attachToRoot, component);
    }

    @NonNull
    public static EpgListRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EpgListRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view gets no container layout params and stays detached
        // until the caller adds it.
        return ViewDataBinding.<EpgListRowBinding>inflateInternal(inflater, R.layout.epg_list_row, null, false, component);
    }

    public static EpgListRowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EpgListRowBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime which layout to map the existing view against, and the
        // cast then narrows the base binding it returns.
        return (EpgListRowBinding)bind(component, view, R.layout.epg_list_row);
    }
}
