/*
 * Holds the views of the fragment_event_detail_more_info layout, together with the binding of an
 * included layout as cardInfo, and offers static inflate and bind methods. Each overload without a
 * component fetches DataBindingUtil's default component and passes it to the deprecated overload
 * that takes Object. That overload calls into ViewDataBinding, and the constructor only stores
 * what a subclass passes in.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.fragment_event_detail_more_info: the more-info page of an event
 * detail (card, description, people, origins) over the tinted poster.
 */
public abstract class FragmentEventDetailMoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView actors;

  /**
   * cardInfo is a binding, not a view: its views are reached through it, and the subclass forwards
   * invalidation and execution to it.
   */
  @NonNull
  public final DetailCardInfoBinding cardInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView directors;

  @NonNull
  public final TextView music;

  @NonNull
  public final TextView origins;

  @NonNull
  public final TextView screenwriters;

  @NonNull
  public final ImageView tintedPoster;

  protected FragmentEventDetailMoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView actors, DetailCardInfoBinding cardInfo, TextView description, TextView directors, TextView music, TextView origins, TextView screenwriters, ImageView tintedPoster) {
    // The superclass receives the root view and the count of observed fields; the other arguments
    // are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actors = actors;
    this.cardInfo = cardInfo;
    this.description = description;
    this.directors = directors;
    this.music = music;
    this.origins = origins;
    this.screenwriters = screenwriters;
    this.tintedPoster = tintedPoster;
  }

  @NonNull
  public static FragmentEventDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_event_detail_more_info under root and returns its binding;
    // when attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<FragmentEventDetailMoreInfoBinding>inflateInternal(inflater, R.layout.fragment_event_detail_more_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until the caller adds it somewhere.
    return ViewDataBinding.<FragmentEventDetailMoreInfoBinding>inflateInternal(inflater, R.layout.fragment_event_detail_more_info, null, false, component);
  }

  public static FragmentEventDetailMoreInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEventDetailMoreInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_event_detail_more_info.
    return (FragmentEventDetailMoreInfoBinding)bind(component, view, R.layout.fragment_event_detail_more_info);
  }
}
