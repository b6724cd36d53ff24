/*
 * Gives typed access to the fragment_pin_screen layout: a title, a body text, an editable text
 * field, an error text and a NumKeyboardView. The five views arrive through the constructor and
 * stay in public final fields, so callers reach them without searching the tree. New trees come
 * from inflateInternal and existing ones are wrapped through the base bind; overloads without a
 * component argument forward DataBindingUtil's default component.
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

public abstract class FragmentPinScreenBinding extends ViewDataBinding {

    /**
     * Views arrive in alphabetical order of field name rather than layout order; the implementing
     * subclass picks each one out of its bindings array by index.
     */
    protected FragmentPinScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView body, android.widget.TextView errorMessage, cz.garrolix.androidtv.view.NumKeyboardView keyboardLayout, android.widget.EditText pinInput, android.widget.TextView title) {
        // The base must be initialised before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.body = body;
        this.errorMessage = errorMessage;
        this.keyboardLayout = keyboardLayout;
        this.pinInput = pinInput;
        this.title = title;
    }
    /**
     * Each view field is fixed for the life of the binding; a new tree needs a new binding.
     */
    @NonNull
    public final android.widget.TextView body;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final cz.garrolix.androidtv.view.NumKeyboardView keyboardLayout;
    /**
     * An EditText, so its text can be read and changed through this field.
     */
    @NonNull
    public final android.widget.EditText pinInput;
    @NonNull
    public final android.widget.TextView title;

    /**
     * attachToRoot decides whether the tree is added to root or root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentPinScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentPinScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPinScreenBinding>inflateInternal(inflater, R.layout.fragment_pin_screen, root, attachToRoot, component);
    }

    /**
     * Builds the tree with no parent; the caller attaches the returned root.
     */
    @NonNull
    public static FragmentPinScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentPinScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the tree detached, so root layout attributes are not
        // resolved against a container.
        return ViewDataBinding.<FragmentPinScreenBinding>inflateInternal(inflater, R.layout.fragment_pin_screen, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, filling the view fields without inflating
     * again.
     */
    public static FragmentPinScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentPinScreenBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base which binding class to build.
        return (FragmentPinScreenBinding)bind(component, view, R.layout.fragment_pin_screen);
    }
}
