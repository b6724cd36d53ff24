/*
 * Gives typed access to the home_screen_channel_view layout, exposing a single ImageView through a
 * public final field set in the constructor. New trees are built through inflateInternal from the
 * layout resource, and trees that already exist are wrapped through the base bind. Overloads
 * without a component argument fetch DataBindingUtil's default component and forward it, so every
 * path ends in the same base routines.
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

public abstract class HomeScreenChannelViewBinding extends ViewDataBinding {

    /**
     * The local field count goes to the base class, which sizes its observed-field table from it.
     */
    protected HomeScreenChannelViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView logo) {
        // The base must be set up before the logo field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.logo = logo;
    }
    /**
     * Set once in the constructor; a new view tree needs a new binding to reach its image.
     */
    @NonNull
    public final android.widget.ImageView logo;

    /**
     * attachToRoot decides whether the tree is added to root or root only provides layout
     * parameters, which matters when the view goes into a recycled list container.
     */
    @NonNull
    public static HomeScreenChannelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static HomeScreenChannelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HomeScreenChannelViewBinding>inflateInternal(inflater, R.layout.home_screen_channel_view, root, attachToRoot, component);
    }

    /**
     * No parent is given; the caller must attach the returned root itself.
     */
    @NonNull
    public static HomeScreenChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static HomeScreenChannelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false leave the tree detached, so its root layout attributes are not
        // resolved against a container.
        return ViewDataBinding.<HomeScreenChannelViewBinding>inflateInternal(inflater, R.layout.home_screen_channel_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout, filling logo without inflating again.
     */
    public static HomeScreenChannelViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static HomeScreenChannelViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base which binding class to build for the view.
        return (HomeScreenChannelViewBinding)bind(component, view, R.layout.home_screen_channel_view);
    }
}
