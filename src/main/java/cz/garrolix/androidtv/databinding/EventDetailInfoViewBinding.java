/*
 * Declares the typed binding for the event_detail_info_view layout and exposes nineteen views as
 * final public fields. For actors, directors, music and screenwriters, a TextView comes with a
 * LinearLayout of the matching name, so the text and its container can be handled separately;
 * creatorsLayout, detailLayout and buttonsLayout are further LinearLayouts. A subclass supplies
 * every view once through the constructor. The static inflate and bind overloads pass the layout
 * id to the ViewDataBinding runtime and fill in DataBindingUtil's default component when none is
 * given.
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

public abstract class EventDetailInfoViewBinding extends ViewDataBinding {

    protected EventDetailInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView actors, android.widget.LinearLayout actorsLayout, android.widget.LinearLayout buttonsLayout, android.widget.TextView channelAndTime, android.widget.LinearLayout creatorsLayout, android.widget.TextView description, android.widget.LinearLayout detailLayout, android.widget.TextView directors, android.widget.LinearLayout directorsLayout, android.widget.TextView moreInfo, android.widget.TextView music, android.widget.LinearLayout musicLayout, android.widget.ImageView poster, android.widget.TextView screenwriters, android.widget.LinearLayout screenwritersLayout, android.widget.TextView title, android.widget.LinearLayout unavailableContainer, android.widget.ImageView unavailableImage, android.widget.TextView unavailableText) {
        // Parameters follow field-name order, so a subclass must pass its found views in exactly
        // that order or they land in the wrong fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.actors = actors;
        this.actorsLayout = actorsLayout;
        this.buttonsLayout = buttonsLayout;
        this.channelAndTime = channelAndTime;
        this.creatorsLayout = creatorsLayout;
        this.description = description;
        this.detailLayout = detailLayout;
        this.directors = directors;
        this.directorsLayout = directorsLayout;
        this.moreInfo = moreInfo;
        this.music = music;
        this.musicLayout = musicLayout;
        this.poster = poster;
        this.screenwriters = screenwriters;
        this.screenwritersLayout = screenwritersLayout;
        this.title = title;
        this.unavailableContainer = unavailableContainer;
        this.unavailableImage = unavailableImage;
        this.unavailableText = unavailableText;
    }
    /**
     * Holds actor text; actorsLayout is its LinearLayout counterpart.
     */
    @NonNull
    public final android.widget.TextView actors;
    @NonNull
    public final android.widget.LinearLayout actorsLayout;
    /**
     * A LinearLayout exposed as a container; this class adds no children to it.
     */
    @NonNull
    public final android.widget.LinearLayout buttonsLayout;
    /**
     * A single TextView for both the channel and the time, as the name states.
     */
    @NonNull
    public final android.widget.TextView channelAndTime;
    /**
     * A LinearLayout that is separate from the per-role layouts below.
     */
    @NonNull
    public final android.widget.LinearLayout creatorsLayout;
    @NonNull
    public final android.widget.TextView description;
    /**
     * A LinearLayout exposed alongside unavailableContainer; this class sets no visibility on
     * either.
     */
    @NonNull
    public final android.widget.LinearLayout detailLayout;
    @NonNull
    public final android.widget.TextView directors;
    /**
     * The container paired with the directors TextView.
     */
    @NonNull
    public final android.widget.LinearLayout directorsLayout;
    /**
     * A TextView distinct from description.
     */
    @NonNull
    public final android.widget.TextView moreInfo;
    @NonNull
    public final android.widget.TextView music;
    /**
     * The container paired with the music TextView.
     */
    @NonNull
    public final android.widget.LinearLayout musicLayout;
    /**
     * The only ImageView apart from unavailableImage.
     */
    @NonNull
    public final android.widget.ImageView poster;
    @NonNull
    public final android.widget.TextView screenwriters;
    /**
     * The container paired with the screenwriters TextView.
     */
    @NonNull
    public final android.widget.LinearLayout screenwritersLayout;
    @NonNull
    public final android.widget.TextView title;
    /**
     * Groups with unavailableImage and unavailableText, the last three fields.
     */
    @NonNull
    public final android.widget.LinearLayout unavailableContainer;
    @NonNull
    public final android.widget.ImageView unavailableImage;
    @NonNull
    public final android.widget.TextView unavailableText;

    @NonNull
    public static EventDetailInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only shapes the inflated view's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailInfoViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding the runtime created for
        // it.
        return ViewDataBinding.<EventDetailInfoViewBinding>inflateInternal(inflater, R.layout.event_detail_info_view, root, attachToRoot, component);
    }

    @NonNull
    public static EventDetailInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static EventDetailInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attachment, the caller must add the returned root to a container.
        return ViewDataBinding.<EventDetailInfoViewBinding>inflateInternal(inflater, R.layout.event_detail_info_view, null, false, component);
    }

    public static EventDetailInfoViewBinding bind(@NonNull View view) {
        // Substitutes the default component and delegates.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static EventDetailInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime maps the given view against this layout id, and the cast narrows the base
        // result to this type.
        return (EventDetailInfoViewBinding)bind(component, view, R.layout.event_detail_info_view);
    }
}
