/*
 * Binds the fragment_activate_voucher layout by either inflating it or taking an already inflated
 * root, then finding seven child views by id and holding them in final fields beside the root
 * LinearLayout. Both inflate overloads end in bind, and the constructor is private, so every
 * instance is built in bind and only after each view has been found.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail.buttons.DetailBigButtonView;

/**
 * Holds the view references for one inflated layout; each field is set once in the constructor and
 * never changes.
 */
public final class FragmentActivateVoucherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DetailBigButtonView activateVoucherActivate;

  @NonNull
  public final TextView activateVoucherCode;

  @NonNull
  public final TextView activateVoucherDuration;

  @NonNull
  public final TextView activateVoucherDurationType;

  @NonNull
  public final TextView activateVoucherPackage;

  @NonNull
  public final TextView activateVoucherPackageType;

  @NonNull
  public final TextView activateVoucherTitle;

  private FragmentActivateVoucherBinding(@NonNull LinearLayout rootView, @NonNull DetailBigButtonView activateVoucherActivate, @NonNull TextView activateVoucherCode, @NonNull TextView activateVoucherDuration, @NonNull TextView activateVoucherDurationType, @NonNull TextView activateVoucherPackage, @NonNull TextView activateVoucherPackageType, @NonNull TextView activateVoucherTitle) {
    this.rootView = rootView;
    this.activateVoucherActivate = activateVoucherActivate;
    this.activateVoucherCode = activateVoucherCode;
    this.activateVoucherDuration = activateVoucherDuration;
    this.activateVoucherDurationType = activateVoucherDurationType;
    this.activateVoucherPackage = activateVoucherPackage;
    this.activateVoucherPackageType = activateVoucherPackageType;
    this.activateVoucherTitle = activateVoucherTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivateVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached; the caller adds it where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivateVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the parent's layout params while this method
    // controls the attach step. If attachToParent is true, parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_activate_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivateVoucherBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names the first view that was not found.
    int id;
    // Each lookup breaks out of this labelled block when it gets a null result, and the block
    // returns a binding only when all seven views exist. Example: if activateVoucherDuration is
    // absent, id is left as R.id.activateVoucherDuration and the four later views are never
    // searched.
    missingId: {
      id = R.id.activateVoucherActivate;
      DetailBigButtonView activateVoucherActivate = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherActivate == null) {
        break missingId;
      }

      id = R.id.activateVoucherCode;
      TextView activateVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherCode == null) {
        break missingId;
      }

      id = R.id.activateVoucherDuration;
      TextView activateVoucherDuration = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherDuration == null) {
        break missingId;
      }

      id = R.id.activateVoucherDurationType;
      TextView activateVoucherDurationType = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherDurationType == null) {
        break missingId;
      }

      id = R.id.activateVoucherPackage;
      TextView activateVoucherPackage = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherPackage == null) {
        break missingId;
      }

      id = R.id.activateVoucherPackageType;
      TextView activateVoucherPackageType = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherPackageType == null) {
        break missingId;
      }

      id = R.id.activateVoucherTitle;
      TextView activateVoucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateVoucherTitle == null) {
        break missingId;
      }

      // The cast assumes the root of the layout is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentActivateVoucherBinding((LinearLayout) rootView, activateVoucherActivate, activateVoucherCode, activateVoucherDuration, activateVoucherDurationType, activateVoucherPackage, activateVoucherPackageType, activateVoucherTitle);
    }
    // Turns the numeric id into its resource name for the message, and the failure is reported as
    // a NullPointerException that names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
