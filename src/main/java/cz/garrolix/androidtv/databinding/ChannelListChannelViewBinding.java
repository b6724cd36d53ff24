/*
 * Base binding for channel_list_channel_view. It exposes six child views: channel number and title
 * texts, an event title, an event progress bar, an inner LinearLayout named frame, and a logo
 * image. The root itself is not among them. Instances come from inflate, which creates the tree,
 * or from bind, which wraps an existing tree. In both cases the library picks the concrete
 * subclass from the layout id, and callers then write to the views through the final fields.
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

public abstract class ChannelListChannelViewBinding extends ViewDataBinding {

    /**
     * The views arrive already found by the subclass. Each goes into a final field once and is
     * never replaced for the life of the binding.
     */
    protected ChannelListChannelViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView channelNumber, android.widget.TextView channelTitle, android.widget.ProgressBar eventProgress, android.widget.TextView eventTitle, android.widget.LinearLayout frame, android.widget.ImageView logo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelNumber = channelNumber;
        this.channelTitle = channelTitle;
        this.eventProgress = eventProgress;
        this.eventTitle = eventTitle;
        this.frame = frame;
        this.logo = logo;
    }
    @NonNull
    public final android.widget.TextView channelNumber;
    @NonNull
    public final android.widget.TextView channelTitle;
    @NonNull
    public final android.widget.ProgressBar eventProgress;
    @NonNull
    public final android.widget.TextView eventTitle;
    /**
     * frame comes from slot 1, a child view, not the layout root; the subclass keeps the root
     * privately.
     */
    @NonNull
    public final android.widget.LinearLayout frame;
    @NonNull
    public final android.widget.ImageView logo;

    @NonNull
    public static ChannelListChannelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates with the library's default component, which is null unless the app has
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelListChannelViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is the intended parent. attachToRoot decides whether the new view is added to it or
        // whether root only supplies layout parameters.
        return ViewDataBinding.<ChannelListChannelViewBinding>inflateInternal(inflater, R.layout.channel_list_channel_view, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelListChannelViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelListChannelViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes null and false, so the tree is built detached and without layout parameters from
        // a parent.
        return ViewDataBinding.<ChannelListChannelViewBinding>inflateInternal(inflater, R.layout.channel_list_channel_view, null, false, component);
    }

    public static ChannelListChannelViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static ChannelListChannelViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from channel_list_channel_view. The id lets the library select the
        // matching binding class before the cast.
        return (ChannelListChannelViewBinding)bind(component, view, R.layout.channel_list_channel_view);
    }
}
