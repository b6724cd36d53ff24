/*
 * Holds the close button, the season list and the tinted poster of the
 * fragment_event_detail_select_season layout, and offers static inflate and bind methods. The
 * overloads without a component use DataBindingUtil's default component and defer to the
 * deprecated overloads that take Object, which call into ViewDataBinding.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.fragment_event_detail_select_season: the season list over the
 * tinted poster, with its close button.
 */
public abstract class FragmentEventDetailSelectSeasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView seasons;

  @NonNull
  public final ImageView tintedPoster;

  protected FragmentEventDetailSelectSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, RecyclerView seasons, ImageView tintedPoster) {
    // The superclass keeps the root and the count of observed fields; the three views are only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.seasons = seasons;
    this.tintedPoster = tintedPoster;
  }

  @NonNull
  public static FragmentEventDetailSelectSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailSelectSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, a non-null root only supplies layout params; when it is true,
    // the inflated view is also added to root.
    return ViewDataBinding.<FragmentEventDetailSelectSeasonBinding>inflateInternal(inflater, R.layout.fragment_event_detail_select_season, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailSelectSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailSelectSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without a parent's layout params.
    return ViewDataBinding.<FragmentEventDetailSelectSeasonBinding>inflateInternal(inflater, R.layout.fragment_event_detail_select_season, null, false, component);
  }

  public static FragmentEventDetailSelectSeasonBinding bind(@NonNull View view) {
    // Binds a view that was inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEventDetailSelectSeasonBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding made for this layout id, and the cast holds only if
    // the view was inflated from this layout.
    return (FragmentEventDetailSelectSeasonBinding)bind(component, view, R.layout.fragment_event_detail_select_season);
  }
}
