/*
 * Base binding for channel_list_middle_view. It exposes eleven child views: a backdrop image, a
 * logo image and a logo frame, a program frame, channel number and title, event title, time,
 * description, and an event progress bar with its own frame. Callers get an instance from inflate,
 * which builds the tree, or from bind, which wraps an existing one. The library chooses the
 * concrete subclass from the layout id, and callers then update the views through the public final
 * fields.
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

public abstract class ChannelListMiddleViewBinding extends ViewDataBinding {

    /**
     * Each view is assigned to its field exactly once. The parameter order is fixed and differs
     * from the slot numbering used in the subclass, which starts with backdrop, logo_frame and
     * logo.
     */
    protected ChannelListMiddleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backdrop, android.widget.TextView channelNumber, android.widget.TextView channelTitle, android.widget.TextView description, android.widget.ProgressBar eventProgress, android.widget.TextView eventTitle, android.widget.ImageView logo, android.widget.FrameLayout logoFrame, android.widget.LinearLayout programFrame, android.widget.FrameLayout progressFrame, android.widget.TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.channelNumber = channelNumber;
        this.channelTitle = channelTitle;
        this.description = description;
        this.eventProgress = eventProgress;
        this.eventTitle = eventTitle;
        this.logo = logo;
        this.logoFrame = logoFrame;
        this.programFrame = programFrame;
        this.progressFrame = progressFrame;
        this.time = time;
    }
    @NonNull
    public final android.widget.ImageView backdrop;
    @NonNull
    public final android.widget.TextView channelNumber;
    @NonNull
    public final android.widget.TextView channelTitle;
    @NonNull
    public final android.widget.TextView description;
    @NonNull
    public final android.widget.ProgressBar eventProgress;
    @NonNull
    public final android.widget.TextView eventTitle;
    @NonNull
    public final android.widget.ImageView logo;
    /**
     * logoFrame and logo are held in separate fields, so callers can change the container and the
     * image independently.
     */
    @NonNull
    public final android.widget.FrameLayout logoFrame;
    @NonNull
    public final android.widget.LinearLayout programFrame;
    /**
     * progressFrame is exposed apart from eventProgress, so the bar and its container can be shown
     * or hidden separately.
     */
    @NonNull
    public final android.widget.FrameLayout progressFrame;
    @NonNull
    public final android.widget.TextView time;

    @NonNull
    public static ChannelListMiddleViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelListMiddleViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root. With false, root only lends its
        // layout parameters.
        return ViewDataBinding.<ChannelListMiddleViewBinding>inflateInternal(inflater, R.layout.channel_list_middle_view, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelListMiddleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelListMiddleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and false, so the tree is detached and its root gets no
        // parent layout parameters.
        return ViewDataBinding.<ChannelListMiddleViewBinding>inflateInternal(inflater, R.layout.channel_list_middle_view, null, false, component);
    }

    public static ChannelListMiddleViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static ChannelListMiddleViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a channel_list_middle_view tree. The layout id lets the
        // library pick the right binding class before the cast.
        return (ChannelListMiddleViewBinding)bind(component, view, R.layout.channel_list_middle_view);
    }
}
