/*
 * Declares the EPG fragment binding with four views from fragment_epg: a ProgressBar, two
 * FrameLayouts and a TwoDScrollView. inflate creates that layout and its binding either attached
 * to a parent, using a parent only for layout parameters, or detached, and bind wraps an existing
 * view tree of that layout. Overloads without a component fill in DataBindingUtil's default
 * component and delegate to the overloads that give the layout id to ViewDataBinding.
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

public abstract class FragmentEpgBinding extends ViewDataBinding {

    /**
     * Parameters follow field-name order (progressBar, progressLayout, twoDContent,
     * twoDScrollView), which is not their slot order in the subclass's id table.
     */
    protected FragmentEpgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progressBar, android.widget.FrameLayout progressLayout, android.widget.FrameLayout twoDContent, cz.garrolix.androidtv.epg.TwoDScrollView twoDScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.twoDContent = twoDContent;
        this.twoDScrollView = twoDScrollView;
    }
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final android.widget.FrameLayout progressLayout;
    @NonNull
    public final android.widget.FrameLayout twoDContent;
    @NonNull
    public final cz.garrolix.androidtv.epg.TwoDScrollView twoDScrollView;

    @NonNull
    public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the tree to root; false keeps it unattached while root supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentEpgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // There is no parent and no attachment, so the returned root is detached.
        return ViewDataBinding.<FragmentEpgBinding>inflateInternal(inflater, R.layout.fragment_epg, null, false, component);
    }

    public static FragmentEpgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentEpgBinding bind(@NonNull View view, @Nullable Object component) {
        // The library uses the layout id to pick which binding class to create for the view.
        return (FragmentEpgBinding)bind(component, view, R.layout.fragment_epg);
    }
}
