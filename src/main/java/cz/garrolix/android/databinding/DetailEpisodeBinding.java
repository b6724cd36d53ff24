/*
 * Exposes the views of an episode row, including two nested bindings for the shadow overlay and
 * the record button, and provides static ways to inflate the episode layout or bind an already
 * inflated one. Every inflate overload finishes in ViewDataBinding.inflateInternal with
 * R.layout.detail_episode, and both bind overloads finish in ViewDataBinding.bind.
 * DataBindingUtil.getDefaultComponent() is filled in when no component is given. A subclass finds
 * the views, builds the nested bindings and passes them all to the constructor, which stores each
 * one once.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.detail_episode: an episode row of a series detail with its
 * backdrop, shadow overlay and record button.
 */
public abstract class DetailEpisodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView duration;

  /**
   * This is a nested binding rather than a view: its icon and text fields reach the button's own
   * views, and its root sits inside recordControlButtonContainer.
   */
  @NonNull
  public final DetailButtonBinding recordControlButton;

  @NonNull
  public final FrameLayout recordControlButtonContainer;

  @NonNull
  public final TextView recordedFlag;

  @NonNull
  public final TextView seasonAndEpisodeNumber;

  /**
   * Also a nested binding; its root is included inside titleAndBackdropContainer.
   */
  @NonNull
  public final ShadowOverlayBinding shadowOverlay;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout titleAndBackdropContainer;

  /**
   * Parameters follow the alphabetical field order, and most are TextView, so swapped arguments of
   * that type compile and show text in the wrong place.
   */
  protected DetailEpisodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backdrop, TextView channelTitle, TextView date, TextView description, TextView duration, DetailButtonBinding recordControlButton, FrameLayout recordControlButtonContainer, TextView recordedFlag, TextView seasonAndEpisodeNumber, ShadowOverlayBinding shadowOverlay, TextView title, FrameLayout titleAndBackdropContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.channelTitle = channelTitle;
    this.date = date;
    this.description = description;
    this.duration = duration;
    this.recordControlButton = recordControlButton;
    this.recordControlButtonContainer = recordControlButtonContainer;
    this.recordedFlag = recordedFlag;
    this.seasonAndEpisodeNumber = seasonAndEpisodeNumber;
    this.shadowOverlay = shadowOverlay;
    this.title = title;
    this.titleAndBackdropContainer = titleAndBackdropContainer;
  }

  @NonNull
  public static DetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the episode layout under root, attaching it when attachToRoot is true, and returns
    // the binding made for it.
    return ViewDataBinding.<DetailEpisodeBinding>inflateInternal(inflater, R.layout.detail_episode, root, attachToRoot, component);
  }

  @NonNull
  public static DetailEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the row comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DetailEpisodeBinding>inflateInternal(inflater, R.layout.detail_episode, null, false, component);
  }

  public static DetailEpisodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DetailEpisodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from detail_episode; a view of another layout yields a binding that
    // the cast rejects.
    return (DetailEpisodeBinding)bind(component, view, R.layout.detail_episode);
  }
}
