/*
 * Abstract binding for R.layout.local_epg_item_view that exposes ten views as public final fields,
 * each assigned once by the protected constructor. The static factories either inflate the layout
 * through inflateInternal or wrap an existing view through ViewDataBinding.bind, both keyed by the
 * same layout id. Forms without a component argument supply DataBindingUtil.getDefaultComponent()
 * and delegate to the deprecated Object-typed forms.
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

public abstract class LocalEpgItemViewBinding extends ViewDataBinding {

    /**
     * The ten views arrive in alphabetical field order. Two FrameLayouts and five TextViews share
     * types, so a subclass that swaps two of them still compiles but fills the wrong fields.
     */
    protected LocalEpgItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout cardLayout, android.widget.LinearLayout contentFrame, android.widget.TextView eventDay, android.widget.TextView eventDescription, android.widget.TextView eventDuration, android.widget.TextView eventTime, android.widget.TextView eventTitle, android.view.View progressBackground, android.widget.FrameLayout progressFrame, android.widget.ImageView watchingNow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.contentFrame = contentFrame;
        this.eventDay = eventDay;
        this.eventDescription = eventDescription;
        this.eventDuration = eventDuration;
        this.eventTime = eventTime;
        this.eventTitle = eventTitle;
        this.progressBackground = progressBackground;
        this.progressFrame = progressFrame;
        this.watchingNow = watchingNow;
    }
    /**
     * Each field is set once and never reassigned; callers read the views directly instead of
     * searching the tree.
     */
    @NonNull
    public final android.widget.FrameLayout cardLayout;
    @NonNull
    public final android.widget.LinearLayout contentFrame;
    @NonNull
    public final android.widget.TextView eventDay;
    @NonNull
    public final android.widget.TextView eventDescription;
    @NonNull
    public final android.widget.TextView eventDuration;
    @NonNull
    public final android.widget.TextView eventTime;
    @NonNull
    public final android.widget.TextView eventTitle;
    /**
     * progressBackground is a plain View, so only View methods apply to it without a cast.
     */
    @NonNull
    public final android.view.View progressBackground;
    @NonNull
    public final android.widget.FrameLayout progressFrame;
    @NonNull
    public final android.widget.ImageView watchingNow;

    @NonNull
    public static LocalEpgItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Shortcut to the four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static LocalEpgItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new tree is added to root; with false, root is only a source
        // of layout parameters and the caller adds the view.
        return ViewDataBinding.<LocalEpgItemViewBinding>inflateInternal(inflater, R.layout.local_epg_item_view, root, attachToRoot, component);
    }

    @NonNull
    public static LocalEpgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static LocalEpgItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and false attach, so the result has no parent.
        return ViewDataBinding.<LocalEpgItemViewBinding>inflateInternal(inflater, R.layout.local_epg_item_view, null, false, component);
    }

    public static LocalEpgItemViewBinding bind(@NonNull View view) {
        // Binds to an already inflated local_epg_item_view tree with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static LocalEpgItemViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, and the cast expects it to be of this type.
        return (LocalEpgItemViewBinding)bind(component, view, R.layout.local_epg_item_view);
    }
}
