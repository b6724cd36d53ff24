/*
 * Gives typed access to the fragment_playback layout: a ScalableSurfaceView, an ExoPlayer
 * SubtitleView, a radio area with a background and a logo image, a dim view, two info texts inside
 * their own LinearLayout, and a nested binding for an included layout. All ten arrive through the
 * constructor and are kept in public final fields. New trees are built through inflateInternal and
 * existing ones wrapped through the base bind; overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class FragmentPlaybackBinding extends ViewDataBinding {

    /**
     * Parameters follow alphabetical field order; the implementing subclass fills them from its
     * bindings array by index and passes a local field count of one for the nested binding it
     * observes.
     */
    protected FragmentPlaybackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View dim, ViewProgressAndMessageBinding messageView, cz.garrolix.androidtv.view.ScalableSurfaceView playerSurfaceView, android.widget.ImageView radioBackground, android.widget.FrameLayout radioChannelView, android.widget.ImageView radioLogo, com.google.android.exoplayer2.ui.SubtitleView subtitleView, android.widget.TextView videoInfoTextCustom, android.widget.TextView videoInfoTextExo, android.widget.LinearLayout videoInfoTextLayout) {
        // The base must be set up before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.dim = dim;
        this.messageView = messageView;
        this.playerSurfaceView = playerSurfaceView;
        this.radioBackground = radioBackground;
        this.radioChannelView = radioChannelView;
        this.radioLogo = radioLogo;
        this.subtitleView = subtitleView;
        this.videoInfoTextCustom = videoInfoTextCustom;
        this.videoInfoTextExo = videoInfoTextExo;
        this.videoInfoTextLayout = videoInfoTextLayout;
    }
    /**
     * Typed as a plain View, so only View methods are reachable through it.
     */
    @NonNull
    public final android.view.View dim;
    /**
     * A binding for the included layout, not a view; its own fields and its root come from that
     * binding.
     */
    @NonNull
    public final ViewProgressAndMessageBinding messageView;
    /**
     * ScalableSurfaceView is a project type; its behaviour is defined in its own class.
     */
    @NonNull
    public final cz.garrolix.androidtv.view.ScalableSurfaceView playerSurfaceView;
    @NonNull
    public final android.widget.ImageView radioBackground;
    @NonNull
    public final android.widget.FrameLayout radioChannelView;
    @NonNull
    public final android.widget.ImageView radioLogo;
    /**
     * ExoPlayer's SubtitleView, which draws subtitle cues handed to it.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.SubtitleView subtitleView;
    /**
     * The two info texts share videoInfoTextLayout as their container, so hiding that layout hides
     * both.
     */
    @NonNull
    public final android.widget.TextView videoInfoTextCustom;
    @NonNull
    public final android.widget.TextView videoInfoTextExo;
    @NonNull
    public final android.widget.LinearLayout videoInfoTextLayout;

    /**
     * attachToRoot chooses between adding the tree to root and only using root's layout
     * parameters.
     */
    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, root, attachToRoot, component);
    }

    /**
     * Parentless form; the returned root must be attached by the caller.
     */
    @NonNull
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @NonNull
    @Deprecated
    public static FragmentPlaybackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null and false give a detached tree whose root layout attributes are not resolved
        // against a parent.
        return ViewDataBinding.<FragmentPlaybackBinding>inflateInternal(inflater, R.layout.fragment_playback, null, false, component);
    }

    /**
     * Wraps an already inflated playback tree, including its included layout, without inflating
     * again.
     */
    public static FragmentPlaybackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * This method receives <code>DataBindingComponent</code> instance as type Object instead of 
     * type <code>DataBindingComponent</code>.
     */
    @Deprecated
    public static FragmentPlaybackBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base which binding class to create.
        return (FragmentPlaybackBinding)bind(component, view, R.layout.fragment_playback);
    }
}
