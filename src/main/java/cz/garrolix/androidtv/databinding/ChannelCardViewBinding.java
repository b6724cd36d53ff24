/*
 * Gives typed access to the five views of the channel_card_view layout: a LinearLayout root, a
 * channel number text, a progress bar, a logo image and a primary text. Callers get an instance
 * from an inflate method, which builds a new view tree, or from bind, which wraps a tree that
 * already exists. Both routes pass the layout id so the library can pick the concrete subclass.
 * That subclass fills the public fields, and callers then write to those views directly.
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

public abstract class ChannelCardViewBinding extends ViewDataBinding {

    /**
     * Only subclasses call this, passing views they have already found in the tree. Each view is
     * stored once in a final field, so a binding never switches to a different view.
     */
    protected ChannelCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout channelCard, android.widget.TextView channelNumber, android.widget.ProgressBar eventProgress, android.widget.ImageView logo, android.widget.TextView primaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelCard = channelCard;
        this.channelNumber = channelNumber;
        this.eventProgress = eventProgress;
        this.logo = logo;
        this.primaryText = primaryText;
    }
    /**
     * channelCard is filled from slot 0, which holds the layout root, so it is the same object
     * that getRoot returns.
     */
    @NonNull
    public final android.widget.LinearLayout channelCard;
    @NonNull
    public final android.widget.TextView channelNumber;
    @NonNull
    public final android.widget.ProgressBar eventProgress;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView primaryText;

    @NonNull
    public static ChannelCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless the app has
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelCardViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the new card is added to root. When it is false, root only
        // supplies layout parameters and the caller attaches the card later.
        return ViewDataBinding.<ChannelCardViewBinding>inflateInternal(inflater, R.layout.channel_card_view, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false builds the card detached, so root attributes that need a
        // parent's layout parameters are not resolved here.
        return ViewDataBinding.<ChannelCardViewBinding>inflateInternal(inflater, R.layout.channel_card_view, null, false, component);
    }

    public static ChannelCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static ChannelCardViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a channel_card_view tree. The layout id tells the library
        // which binding class to build before the cast.
        return (ChannelCardViewBinding)bind(component, view, R.layout.channel_card_view);
    }
}
