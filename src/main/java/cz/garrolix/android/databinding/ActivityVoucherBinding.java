/*
 * Holds the views of the voucher layout: a FrameLayout root with the code input, content
 * container, texts, image, toolbar and camera button. bind looks the children up one by one and
 * builds the binding only when all seven are found; otherwise it throws, naming the first missing
 * id. inflate goes through bind, so both ways in make the same checks.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail.buttons.DetailBigButtonView;

public final class ActivityVoucherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText voucherCodeInput;

  @NonNull
  public final LinearLayout voucherContentRoot;

  @NonNull
  public final TextView voucherEnterCode;

  @NonNull
  public final ImageView voucherImage;

  @NonNull
  public final TextView voucherTitle;

  @NonNull
  public final Toolbar voucherToolbar;

  @NonNull
  public final DetailBigButtonView voucherUseCamera;

  private ActivityVoucherBinding(@NonNull FrameLayout rootView, @NonNull EditText voucherCodeInput, @NonNull LinearLayout voucherContentRoot, @NonNull TextView voucherEnterCode, @NonNull ImageView voucherImage, @NonNull TextView voucherTitle, @NonNull Toolbar voucherToolbar, @NonNull DetailBigButtonView voucherUseCamera) {
    this.rootView = rootView;
    this.voucherCodeInput = voucherCodeInput;
    this.voucherContentRoot = voucherContentRoot;
    this.voucherEnterCode = voucherEnterCode;
    this.voucherImage = voucherImage;
    this.voucherTitle = voucherTitle;
    this.voucherToolbar = voucherToolbar;
    this.voucherUseCamera = voucherUseCamera;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes of the root are dropped, as LayoutInflater needs a
    // parent to read them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_voucher, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoucherBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break from any step leaves the id of the view that
    // failed for the message below.
    missingId: {
      id = R.id.voucherCodeInput;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // throws ClassCastException instead of the missing-view error.
      EditText voucherCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (voucherCodeInput == null) {
        break missingId;
      }

      id = R.id.voucherContentRoot;
      LinearLayout voucherContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (voucherContentRoot == null) {
        break missingId;
      }

      id = R.id.voucherEnterCode;
      TextView voucherEnterCode = ViewBindings.findChildViewById(rootView, id);
      if (voucherEnterCode == null) {
        break missingId;
      }

      id = R.id.voucherImage;
      ImageView voucherImage = ViewBindings.findChildViewById(rootView, id);
      if (voucherImage == null) {
        break missingId;
      }

      id = R.id.voucherTitle;
      TextView voucherTitle = ViewBindings.findChildViewById(rootView, id);
      if (voucherTitle == null) {
        break missingId;
      }

      id = R.id.voucherToolbar;
      Toolbar voucherToolbar = ViewBindings.findChildViewById(rootView, id);
      if (voucherToolbar == null) {
        break missingId;
      }

      id = R.id.voucherUseCamera;
      // The camera button is the app's own DetailBigButtonView, so the layout must declare that
      // class under this id.
      DetailBigButtonView voucherUseCamera = ViewBindings.findChildViewById(rootView, id);
      if (voucherUseCamera == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root element must be one.
      return new ActivityVoucherBinding((FrameLayout) rootView, voucherCodeInput, voucherContentRoot, voucherEnterCode, voucherImage, voucherTitle, voucherToolbar, voucherUseCamera);
    }
    // getResourceName gives the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
