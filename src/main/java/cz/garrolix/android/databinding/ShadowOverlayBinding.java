/*
 * Gives typed access to the views of the shadow_overlay layout. The constructor stores the views
 * that the generated subclass passes in from the inflated root. inflate creates a new layout
 * through the data-binding library with its default component. bind wraps a view that is already
 * inflated. Callers then toggle the overlay's views through these fields instead of looking them
 * up by id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cz.garrolix.android.R;

/**
 * Typed holder for the views of R.layout.shadow_overlay: the dimming container over a card and
 * the one sign it shows (countdown, play, purchasable or unavailable).
 */
public abstract class ShadowOverlayBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView availableInLabel;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final TextView countdownTime;

  @NonNull
  public final ImageView playView;

  @NonNull
  public final ImageView purchasableView;

  @NonNull
  public final ImageView unavailableView;

  /**
   * Each view is assigned once and never changes, so a binding always refers to the views of one
   * inflated layout.
   */
  protected ShadowOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView availableInLabel, FrameLayout container, LinearLayout countdownContainer,
      TextView countdownTime, ImageView playView, ImageView purchasableView,
      ImageView unavailableView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.availableInLabel = availableInLabel;
    this.container = container;
    this.countdownContainer = countdownContainer;
    this.countdownTime = countdownTime;
    this.playView = playView;
    this.purchasableView = purchasableView;
    this.unavailableView = unavailableView;
  }

  @NonNull
  public static ShadowOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is given, it supplies layout params. attachToRoot decides whether the new layout
    // is also added to root as a child.
    return ViewDataBinding.<ShadowOverlayBinding>inflateInternal(inflater, R.layout.shadow_overlay, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ShadowOverlayBinding bind(@NonNull View view) {
    // The view must be the root of shadow_overlay for this cast to hold.
    return (ShadowOverlayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.shadow_overlay);
  }
}
