/*
 * Base binding for channel_list_program_view. It exposes six child views: a backdrop image, a
 * content frame, the event title and time texts, and an event progress bar with its own frame.
 * Instances come from inflate, which builds the tree, or from bind, which wraps one already built.
 * The layout id tells the library which concrete subclass to create, and callers then update the
 * views through the final fields.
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

public abstract class ChannelListProgramViewBinding extends ViewDataBinding {

    /**
     * Called only by a subclass, with views it found in the tree. They are kept in final fields,
     * so every later access reaches the same view objects.
     */
    protected ChannelListProgramViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backdrop, android.widget.LinearLayout contentFrame, android.widget.ProgressBar eventProgress, android.widget.TextView eventTitle, android.widget.FrameLayout progressFrame, android.widget.TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backdrop = backdrop;
        this.contentFrame = contentFrame;
        this.eventProgress = eventProgress;
        this.eventTitle = eventTitle;
        this.progressFrame = progressFrame;
        this.time = time;
    }
    @NonNull
    public final android.widget.ImageView backdrop;
    @NonNull
    public final android.widget.LinearLayout contentFrame;
    @NonNull
    public final android.widget.ProgressBar eventProgress;
    @NonNull
    public final android.widget.TextView eventTitle;
    /**
     * progressFrame is held apart from eventProgress, so the bar and its container can be handled
     * separately.
     */
    @NonNull
    public final android.widget.FrameLayout progressFrame;
    @NonNull
    public final android.widget.TextView time;

    @NonNull
    public static ChannelListProgramViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // Delegates with the library-wide default component, which is null unless the app has
        // registered one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelListProgramViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the new view is added to root. In both cases, root supplies
        // the layout parameters.
        return ViewDataBinding.<ChannelListProgramViewBinding>inflateInternal(inflater, R.layout.channel_list_program_view, root, attachToRoot, component);
    }

    @NonNull
    public static ChannelListProgramViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ChannelListProgramViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent, so the tree is built detached and its root layout parameters are not
        // resolved against a container.
        return ViewDataBinding.<ChannelListProgramViewBinding>inflateInternal(inflater, R.layout.channel_list_program_view, null, false, component);
    }

    public static ChannelListProgramViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static ChannelListProgramViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from channel_list_program_view. The id lets the library choose the
        // matching binding class before the cast.
        return (ChannelListProgramViewBinding)bind(component, view, R.layout.channel_list_program_view);
    }
}
