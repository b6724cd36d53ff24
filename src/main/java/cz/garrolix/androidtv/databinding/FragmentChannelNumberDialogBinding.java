/*
 * Declares the binding for fragment_channel_number_dialog, whose only exposed view is the EditText
 * input. The inflate overloads create the layout's view tree and its binding, either attached to a
 * parent or detached, and bind wraps a view already inflated from that layout. Overloads without a
 * component use DataBindingUtil's default component and delegate to the overload that passes the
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

public abstract class FragmentChannelNumberDialogBinding extends ViewDataBinding {

    /**
     * The EditText arrives already looked up by the subclass; this class only stores it.
     */
    protected FragmentChannelNumberDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText input) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }
    @NonNull
    public final android.widget.EditText input;

    @NonNull
    public static FragmentChannelNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot false still uses root for layout parameters but leaves the new tree
        // unattached.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentChannelNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentChannelNumberDialogBinding>inflateInternal(inflater, R.layout.fragment_channel_number_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentChannelNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentChannelNumberDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and a false attach flag give a detached tree, so no layout parameters are
        // derived from a parent.
        return ViewDataBinding.<FragmentChannelNumberDialogBinding>inflateInternal(inflater, R.layout.fragment_channel_number_dialog, null, false, component);
    }

    public static FragmentChannelNumberDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentChannelNumberDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The library picks the binding class by the layout id, and the result is cast to this
        // type.
        return (FragmentChannelNumberDialogBinding)bind(component, view, R.layout.fragment_channel_number_dialog);
    }
}
