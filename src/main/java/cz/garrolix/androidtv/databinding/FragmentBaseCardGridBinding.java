/*
 * Gives typed access to the fragment_base_card_grid layout through static inflate and bind
 * factories that build a binding from a LayoutInflater or an existing View. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads, which pass R.layout.fragment_base_card_grid to ViewDataBinding. The class declares no
 * view fields, so callers reach the layout only through the binding's root view.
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

public abstract class FragmentBaseCardGridBinding extends ViewDataBinding {

    /**
     * Only the root and the local field count reach ViewDataBinding, since the layout exposes no
     * id-bearing views here.
     */
    protected FragmentBaseCardGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentBaseCardGridBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentBaseCardGridBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root supplies layout params only, and the caller must add the
        // view.
        return ViewDataBinding.<FragmentBaseCardGridBinding>inflateInternal(inflater, R.layout.fragment_base_card_grid, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBaseCardGridBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentBaseCardGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent or attach, so the view gets its layout params only from the
        // layout itself.
        return ViewDataBinding.<FragmentBaseCardGridBinding>inflateInternal(inflater, R.layout.fragment_base_card_grid, null, false, component);
    }

    public static FragmentBaseCardGridBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentBaseCardGridBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding already tagged on the view, or builds one for this layout id from
        // the view's tree; the cast relies on that layout id.
        return (FragmentBaseCardGridBinding)bind(component, view, R.layout.fragment_base_card_grid);
    }
}
