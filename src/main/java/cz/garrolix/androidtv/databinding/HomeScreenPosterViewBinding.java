/*
 * Abstract binding for R.layout.home_screen_poster_view that exposes nine views as public final
 * fields: two LinearLayouts, two TextViews, a plain View, three ImageViews and a ProgressBar. The
 * protected constructor stores each view once. The static factories reach the library through
 * inflateInternal to create the tree or through ViewDataBinding.bind to wrap a tree that already
 * exists. Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * call the deprecated forms.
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

public abstract class HomeScreenPosterViewBinding extends ViewDataBinding {

    /**
     * The parameters come in alphabetical order of field name, and a subclass has to pass them in
     * that order. Two views of the same type that are swapped, such as poster and purchasableView,
     * would still compile but end up in each other's fields.
     */
    protected HomeScreenPosterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout countdownContainer, android.widget.TextView countdownTime, android.view.View disabledOverlay, android.widget.ImageView poster, android.widget.ProgressBar progressBar, android.widget.LinearLayout progressContainer, android.widget.TextView progressText, android.widget.ImageView purchasableView, android.widget.ImageView unavailableView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countdownContainer = countdownContainer;
        this.countdownTime = countdownTime;
        this.disabledOverlay = disabledOverlay;
        this.poster = poster;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.purchasableView = purchasableView;
        this.unavailableView = unavailableView;
    }
    @NonNull
    public final android.widget.LinearLayout countdownContainer;
    @NonNull
    public final android.widget.TextView countdownTime;
    /**
     * disabledOverlay is typed as a plain View, so only View methods are available on it without a
     * cast.
     */
    @NonNull
    public final android.view.View disabledOverlay;
    @NonNull
    public final android.widget.ImageView poster;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.LinearLayout progressContainer;
    @NonNull
    public final android.widget.TextView progressText;
    @NonNull
    public final android.widget.ImageView purchasableView;
    @NonNull
    public final android.widget.ImageView unavailableView;

    @NonNull
    public static HomeScreenPosterViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Shortcut to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static HomeScreenPosterViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root must be non-null here; attachToRoot decides whether the inflated tree is added to
        // root or root only lends layout parameters.
        return ViewDataBinding.<HomeScreenPosterViewBinding>inflateInternal(inflater, R.layout.home_screen_poster_view, root, attachToRoot, component);
    }

    @NonNull
    public static HomeScreenPosterViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static HomeScreenPosterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the new tree detached, with no layout parameters from a
        // parent.
        return ViewDataBinding.<HomeScreenPosterViewBinding>inflateInternal(inflater, R.layout.home_screen_poster_view, null, false, component);
    }

    public static HomeScreenPosterViewBinding bind(@NonNull View view) {
        // Wraps an already inflated poster view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static HomeScreenPosterViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast succeeds when the binding for this layout id is a HomeScreenPosterViewBinding.
        return (HomeScreenPosterViewBinding)bind(component, view, R.layout.home_screen_poster_view);
    }
}
