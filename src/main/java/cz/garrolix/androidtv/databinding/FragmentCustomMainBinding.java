/*
 * Declares the binding for fragment_custom_main and exposes five of its views: two FrameLayout
 * containers, an ImageView, a leanback SearchOrbView and the RootFrameLayout root. The static
 * inflate methods inflate that layout and return its binding, either attached to a parent, using a
 * parent only for layout parameters, or with no parent. bind wraps a view tree that already
 * exists. Each overload that lacks a component supplies DataBindingUtil's default component and
 * calls the overload that names the layout id.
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

public abstract class FragmentCustomMainBinding extends ViewDataBinding {

    /**
     * The root view itself is passed in as rootLayout, so subclasses reach the root through this
     * field.
     */
    protected FragmentCustomMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout contentContainer, android.widget.FrameLayout headerContainer, android.widget.ImageView partnerLogo, cz.garrolix.androidtv.main.custom.RootFrameLayout rootLayout, androidx.leanback.widget.SearchOrbView searchOrb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.headerContainer = headerContainer;
        this.partnerLogo = partnerLogo;
        this.rootLayout = rootLayout;
        this.searchOrb = searchOrb;
    }
    @NonNull
    public final android.widget.FrameLayout contentContainer;
    @NonNull
    public final android.widget.FrameLayout headerContainer;
    @NonNull
    public final android.widget.ImageView partnerLogo;
    /**
     * rootLayout is the same object as the root view handed to the base constructor.
     */
    @NonNull
    public final cz.garrolix.androidtv.main.custom.RootFrameLayout rootLayout;
    @NonNull
    public final androidx.leanback.widget.SearchOrbView searchOrb;

    @NonNull
    public static FragmentCustomMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, LayoutInflater adds the tree to root; otherwise root only
        // shapes the layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomMainBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCustomMainBinding>inflateInternal(inflater, R.layout.fragment_custom_main, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentCustomMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout root's parameters are not resolved against a container.
        return ViewDataBinding.<FragmentCustomMainBinding>inflateInternal(inflater, R.layout.fragment_custom_main, null, false, component);
    }

    public static FragmentCustomMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentCustomMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class the library creates for this view.
        return (FragmentCustomMainBinding)bind(component, view, R.layout.fragment_custom_main);
    }
}
