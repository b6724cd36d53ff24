/*
 * Holds the ten views of the title-card layout as public final fields, and offers static entry
 * points that either inflate that layout or bind a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.detail_card_info, and both bind
 * overloads end in ViewDataBinding.bind. The forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once, in the constructor, which a
 * concrete subclass calls after it has found the views.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.detail_card_info: the title card of a detail (title, year, age
 * rating, genres, duration, stars, seasons, channel and date).
 */
public abstract class DetailCardInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView channelTitle;

  @NonNull
  public final LinearLayout channelTitleContainer;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView genres;

  @NonNull
  public final RatingBar rating;

  @NonNull
  public final TextView ratingAge;

  @NonNull
  public final TextView seasonCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  /**
   * The views come in the alphabetical order of the fields, and a subclass must pass them in
   * exactly this order. Most neighbours share the type TextView, so a swap would still compile.
   */
  protected DetailCardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView channelTitle, LinearLayout channelTitleContainer, TextView date, TextView duration, TextView genres, RatingBar rating, TextView ratingAge, TextView seasonCount, TextView title, TextView year) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelTitle = channelTitle;
    this.channelTitleContainer = channelTitleContainer;
    this.date = date;
    this.duration = duration;
    this.genres = genres;
    this.rating = rating;
    this.ratingAge = ratingAge;
    this.seasonCount = seasonCount;
    this.title = title;
    this.year = year;
  }

  @NonNull
  public static DetailCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component. When attachToRoot is true the
    // inflated view is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DetailCardInfoBinding>inflateInternal(inflater, R.layout.detail_card_info, root, attachToRoot, component);
  }

  @NonNull
  public static DetailCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DetailCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back unattached and without parent layout
    // parameters.
    return ViewDataBinding.<DetailCardInfoBinding>inflateInternal(inflater, R.layout.detail_card_info, null, false, component);
  }

  public static DetailCardInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DetailCardInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from detail_card_info, because a view of another
    // layout yields a binding of another class.
    return (DetailCardInfoBinding)bind(component, view, R.layout.detail_card_info);
  }
}
