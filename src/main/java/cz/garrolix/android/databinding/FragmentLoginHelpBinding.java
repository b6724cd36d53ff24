/*
 * Wraps the fragment_login_help layout, whose root is a ScrollView with no child views looked up
 * by id, so a binding holds only that root.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cz.garrolix.android.R;

public final class FragmentLoginHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private FragmentLoginHelpBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here and attaches afterwards; if attachToParent is true and parent is null,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginHelpBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null to ScrollView succeeds and, without this
    // check, a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentLoginHelpBinding((ScrollView) rootView);
  }
}
