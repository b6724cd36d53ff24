/*
 * Gives typed access to the fragment_epg_header layout; it names no child views, so callers work
 * only with the root kept by the base class. Creation goes through inflateInternal, which builds a
 * fresh tree from the layout resource, and wrapping goes through the base bind, which attaches to
 * a tree that is already there. Each overload without a component argument looks up
 * DataBindingUtil's default component and forwards it.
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

public abstract class FragmentEpgHeaderBinding extends ViewDataBinding {

    /**
     * The base class uses the local field count to size its observed-field table; the implementing
     * subclass passes zero.
     */
    protected FragmentEpgHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot chooses between adding the tree to root and only borrowing root's layout
     * parameters while the caller adds the view later.
     */
    @NonNull
    public static FragmentEpgHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentEpgHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEpgHeaderBinding>inflateInternal(inflater, R.layout.fragment_epg_header, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the returned root is unattached and must be placed by the caller.
     */
    @NonNull
    public static FragmentEpgHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentEpgHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false builds the tree detached from any container, so layout attributes
        // on its root are not applied against a parent.
        return ViewDataBinding.<FragmentEpgHeaderBinding>inflateInternal(inflater, R.layout.fragment_epg_header, null, false, component);
    }

    /**
     * For a tree that was already inflated from this layout; nothing is inflated again.
     */
    public static FragmentEpgHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentEpgHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the base choose the binding type to build for this view.
        return (FragmentEpgHeaderBinding)bind(component, view, R.layout.fragment_epg_header);
    }
}
