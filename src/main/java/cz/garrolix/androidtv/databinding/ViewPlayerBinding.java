/*
 * Gives typed access to the seventeen tracked views of the view_player layout. These are the
 * channel and event titles, a preview seek bar with its preview image, progress bar and start and
 * end times, and a row of control buttons including audio and subtitle language buttons. Instances
 * come from the inflate overloads, which inflate the layout, or the bind overloads, which wrap an
 * existing view from it. The library resolves the concrete subclass by layout id and returns it
 * cast to this type. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated Object-typed versions, so both paths end in the same inflate or bind call.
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

public abstract class ViewPlayerBinding extends ViewDataBinding {

    /**
     * The seventeen views arrive in name order, starting with audioBtn, not in their layout order.
     * A subclass passing them by position must keep that order, or fields of the same type, such
     * as the TextViews, silently receive each other's views.
     */
    protected ViewPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cz.garrolix.androidtv.playerui.view.LanguageButton audioBtn, android.widget.TextView channelNumber, android.widget.TextView channelTitle, android.widget.LinearLayout controlButtonsLayout, android.widget.TextView eventTitle, android.widget.ImageButton pipBtn, android.widget.ImageButton playNextBtn, android.widget.ImageButton playPreviousBtn, cz.garrolix.android.seekbarpreview.library.PreviewSeekBar playerSeekbar, android.widget.TextView playerSeekbarEventEndTime, android.widget.TextView playerSeekbarEventStartTime, android.widget.ImageView previewImage, cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout previewLayout, android.widget.ProgressBar previewProgressBar, android.widget.ImageButton recordBtn, cz.garrolix.androidtv.playerui.view.LanguageButton subtitlesBtn, android.widget.TextView titlesSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.audioBtn = audioBtn;
        this.channelNumber = channelNumber;
        this.channelTitle = channelTitle;
        this.controlButtonsLayout = controlButtonsLayout;
        this.eventTitle = eventTitle;
        this.pipBtn = pipBtn;
        this.playNextBtn = playNextBtn;
        this.playPreviousBtn = playPreviousBtn;
        this.playerSeekbar = playerSeekbar;
        this.playerSeekbarEventEndTime = playerSeekbarEventEndTime;
        this.playerSeekbarEventStartTime = playerSeekbarEventStartTime;
        this.previewImage = previewImage;
        this.previewLayout = previewLayout;
        this.previewProgressBar = previewProgressBar;
        this.recordBtn = recordBtn;
        this.subtitlesBtn = subtitlesBtn;
        this.titlesSeparator = titlesSeparator;
    }
    /**
     * audioBtn and subtitlesBtn share the LanguageButton type, so code that tells them apart must
     * go by the field, not the class.
     */
    @NonNull
    public final cz.garrolix.androidtv.playerui.view.LanguageButton audioBtn;
    @NonNull
    public final android.widget.TextView channelNumber;
    @NonNull
    public final android.widget.TextView channelTitle;
    @NonNull
    public final android.widget.LinearLayout controlButtonsLayout;
    @NonNull
    public final android.widget.TextView eventTitle;
    @NonNull
    public final android.widget.ImageButton pipBtn;
    @NonNull
    public final android.widget.ImageButton playNextBtn;
    @NonNull
    public final android.widget.ImageButton playPreviousBtn;
    /**
     * Typed with the seek bar preview library's classes, so the view at this id in the layout must
     * be an instance of that class for the cast in the subclass to succeed.
     */
    @NonNull
    public final cz.garrolix.android.seekbarpreview.library.PreviewSeekBar playerSeekbar;
    @NonNull
    public final android.widget.TextView playerSeekbarEventEndTime;
    @NonNull
    public final android.widget.TextView playerSeekbarEventStartTime;
    @NonNull
    public final android.widget.ImageView previewImage;
    @NonNull
    public final cz.garrolix.android.seekbarpreview.library.PreviewSeekLayout previewLayout;
    @NonNull
    public final android.widget.ProgressBar previewProgressBar;
    @NonNull
    public final android.widget.ImageButton recordBtn;
    @NonNull
    public final cz.garrolix.androidtv.playerui.view.LanguageButton subtitlesBtn;
    @NonNull
    public final android.widget.TextView titlesSeparator;

    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the player view is added to root. With false, root is used only
        // for layout params. Either way the binding returned belongs to the inflated player view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPlayerBinding>inflateInternal(inflater, R.layout.view_player, root, attachToRoot, component);
    }

    @NonNull
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params until it is added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static ViewPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewPlayerBinding>inflateInternal(inflater, R.layout.view_player, null, false, component);
    }

    public static ViewPlayerBinding bind(@NonNull View view) {
        // The view must come from view_player, because the lookup goes by that layout id and the
        // result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static ViewPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPlayerBinding)bind(component, view, R.layout.view_player);
    }
}
