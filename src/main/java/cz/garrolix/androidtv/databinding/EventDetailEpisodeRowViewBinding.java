/*
 * Declares the typed binding for the event_detail_episode_row_view layout. It exposes seven views:
 * a LinearLayout root, a RelativeLayout and an ImageView for play, two TextViews, and two buttons
 * of the project's EventDetailEpisodeRowButton type. A subclass supplies every view once through
 * the constructor, and the fields are final. The static inflate and bind overloads send the layout
 * id to the ViewDataBinding runtime. The overloads without a component fill in the default
 * component and delegate to the deprecated Object-typed forms.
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

public abstract class EventDetailEpisodeRowViewBinding extends ViewDataBinding {

    protected EventDetailEpisodeRowViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cz.garrolix.androidtv.eventdetail.EventDetailEpisodeRowButton deleteRecordBtn, android.widget.LinearLayout episodeRowView, android.widget.ImageView play, android.widget.RelativeLayout playLayout, cz.garrolix.androidtv.eventdetail.EventDetailEpisodeRowButton prolongRecordBtn, android.widget.TextView time, android.widget.TextView title) {
        // Constructor parameters follow field-name order, so any subclass must pass its views in
        // that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteRecordBtn = deleteRecordBtn;
        this.episodeRowView = episodeRowView;
        this.play = play;
        this.playLayout = playLayout;
        this.prolongRecordBtn = prolongRecordBtn;
        this.time = time;
        this.title = title;
    }
    /**
     * Typed as the project's button class, so callers can use it without a cast; the Impl takes it
     * from slot 6.
     */
    @NonNull
    public final cz.garrolix.androidtv.eventdetail.EventDetailEpisodeRowButton deleteRecordBtn;
    /**
     * The root of the layout, which the Impl takes from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout episodeRowView;
    /**
     * Filled from slot 2, the view with id R.id.play.
     */
    @NonNull
    public final android.widget.ImageView play;
    /**
     * Filled from slot 1, the view with id R.id.play_layout.
     */
    @NonNull
    public final android.widget.RelativeLayout playLayout;
    /**
     * Same button type as deleteRecordBtn; the Impl fills it from slot 5.
     */
    @NonNull
    public final cz.garrolix.androidtv.eventdetail.EventDetailEpisodeRowButton prolongRecordBtn;
    /**
     * Filled from slot 4, the view with id R.id.time.
     */
    @NonNull
    public final android.widget.TextView time;
    /**
     * Filled from slot 3, the view with id R.id.title.
     */
    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public static EventDetailEpisodeRowViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailEpisodeRowViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths end in inflateInternal with the same layout id, so they differ only
        // in parent and attachment.
        return ViewDataBinding.<EventDetailEpisodeRowViewBinding>inflateInternal(inflater, R.layout.event_detail_episode_row_view, root, attachToRoot, component);
    }

    @NonNull
    public static EventDetailEpisodeRowViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailEpisodeRowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the new view detached.
        return ViewDataBinding.<EventDetailEpisodeRowViewBinding>inflateInternal(inflater, R.layout.event_detail_episode_row_view, null, false, component);
    }

    public static EventDetailEpisodeRowViewBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component before delegating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EventDetailEpisodeRowViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the runtime how to map the existing view, and the cast narrows the
        // result.
        return (EventDetailEpisodeRowViewBinding)bind(component, view, R.layout.event_detail_episode_row_view);
    }
}
