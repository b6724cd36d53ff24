/*
 * Declares the binding for fragment_dialog_epg_select_day, exposing its one RecyclerView. inflate
 * builds the layout's tree and binding either under a parent, with that parent used only for
 * layout parameters, or with no parent, and bind wraps an already inflated view. The overloads
 * without a component pass DataBindingUtil's default component to the overloads that give the
 * layout id to ViewDataBinding.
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

public abstract class FragmentDialogEpgSelectDayBinding extends ViewDataBinding {

    /**
     * The base class receives the component, root and local field count; this class keeps only the
     * RecyclerView it is handed.
     */
    protected FragmentDialogEpgSelectDayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public static FragmentDialogEpgSelectDayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root; false only borrows root's layout
        // parameters, as LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentDialogEpgSelectDayBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentDialogEpgSelectDayBinding>inflateInternal(inflater, R.layout.fragment_dialog_epg_select_day, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDialogEpgSelectDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentDialogEpgSelectDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent and the attach flag are fixed to null and false, which gives a detached tree.
        return ViewDataBinding.<FragmentDialogEpgSelectDayBinding>inflateInternal(inflater, R.layout.fragment_dialog_epg_select_day, null, false, component);
    }

    public static FragmentDialogEpgSelectDayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentDialogEpgSelectDayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view's binding was created for this layout id.
        return (FragmentDialogEpgSelectDayBinding)bind(component, view, R.layout.fragment_dialog_epg_select_day);
    }
}
