/*
 * Binds R.layout.ad_skip_button to typed fields: inflate inflates the layout and hands it to bind,
 * which finds the four children in the order countdown, divider, skip icon, title, and throws
 * naming the first one missing.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Holds the views of R.layout.ad_skip_button: the ad's text, and either the countdown or the
 * divider with the skip icon.
 */
public final class AdSkipButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countdown;

  /**
   * Typed as a plain View, so any view class may carry this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView skipIcon;

  @NonNull
  public final TextView title;

  private AdSkipButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView countdown,
      @NonNull View divider, @NonNull ImageView skipIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.countdown = countdown;
    this.divider = divider;
    this.skipIcon = skipIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdSkipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped at inflation, and the caller adds
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdSkipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so it gets the parent's layout params; attaching is done afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ad_skip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdSkipButtonBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the constructor call and reaches the throw, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.countdown;
      TextView countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.skipIcon;
      ImageView skipIcon = ViewBindings.findChildViewById(rootView, id);
      if (skipIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AdSkipButtonBinding((LinearLayout) rootView, countdown, divider, skipIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
