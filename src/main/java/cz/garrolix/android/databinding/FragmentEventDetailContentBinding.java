/*
 * Holds the views of the fragment_event_detail_content layout and offers static ways to inflate it
 * or to bind a view that already exists, through the data-binding library. The two inflate
 * overloads without a component and bind(View) fetch DataBindingUtil's default component and pass
 * it to their deprecated twins. Those twins do the work in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The class is abstract, and its constructor only stores the views that a
 * subclass passes in after the layout has been mapped.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail.buttons.DetailBigButtonView;

/**
 * Data-binding class of R.layout.fragment_event_detail_content: the event detail's main page
 * (backdrop, play buttons, card, description, action buttons, season and episodes).
 */
public abstract class FragmentEventDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final FrameLayout backdropContainer;

  @NonNull
  public final DetailBigButtonView bigButton;

  @NonNull
  public final RecyclerView buttonsContainer;

  /**
   * cardInfo is the binding of an included layout rather than a view, so that layout's own views
   * are reached through it.
   */
  @NonNull
  public final DetailCardInfoBinding cardInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView episodesContainer;

  @NonNull
  public final NestedScrollView eventDetailContentRoot;

  @NonNull
  public final View playButtonSeparator;

  @NonNull
  public final LinearLayout playButtonsContainer;

  @NonNull
  public final DetailBigButtonView playLiveButton;

  @NonNull
  public final LinearLayout seasonContainer;

  @NonNull
  public final TextView seasonName;

  protected FragmentEventDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backdrop, FrameLayout backdropContainer, DetailBigButtonView bigButton, RecyclerView buttonsContainer, DetailCardInfoBinding cardInfo, TextView description, RecyclerView episodesContainer, NestedScrollView eventDetailContentRoot, View playButtonSeparator, LinearLayout playButtonsContainer, DetailBigButtonView playLiveButton, LinearLayout seasonContainer, TextView seasonName) {
    // _localFieldCount tells the superclass how many observable fields to track; the subclass
    // supplies it.
    super(_bindingComponent, _root, _localFieldCount);
    this.backdrop = backdrop;
    this.backdropContainer = backdropContainer;
    this.bigButton = bigButton;
    this.buttonsContainer = buttonsContainer;
    this.cardInfo = cardInfo;
    this.description = description;
    this.episodesContainer = episodesContainer;
    this.eventDetailContentRoot = eventDetailContentRoot;
    this.playButtonSeparator = playButtonSeparator;
    this.playButtonsContainer = playButtonsContainer;
    this.playLiveButton = playLiveButton;
    this.seasonContainer = seasonContainer;
    this.seasonName = seasonName;
  }

  @NonNull
  public static FragmentEventDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, honouring attachToRoot, and returns the
    // binding made for fragment_event_detail_content; the generic type argument only fixes the
    // return type.
    return ViewDataBinding.<FragmentEventDetailContentBinding>inflateInternal(inflater, R.layout.fragment_event_detail_content, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the view is inflated on its own and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentEventDetailContentBinding>inflateInternal(inflater, R.layout.fragment_event_detail_content, null, false, component);
  }

  public static FragmentEventDetailContentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEventDetailContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_event_detail_content, because the
    // library looks up the binding class by that layout id.
    return (FragmentEventDetailContentBinding)bind(component, view, R.layout.fragment_event_detail_content);
  }
}
