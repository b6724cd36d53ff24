/*
 * Holds the views of the permission bottom sheet layout: a CoordinatorLayout root and one child
 * View; binding fails with a NullPointerException naming the child's id when the child is missing.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cz.garrolix.android.R;

public final class BottomSheetPermissionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A plain View, so the layout may use any class for this id.
   */
  @NonNull
  public final View bottomSheetPermissionRoot;

  private BottomSheetPermissionBinding(@NonNull CoordinatorLayout rootView, @NonNull View bottomSheetPermissionRoot) {
    this.rootView = rootView;
    this.bottomSheetPermissionRoot = bottomSheetPermissionRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attaching happens through addView, which needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPermissionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetPermissionRoot;
      // The search covers the views below the root only, so the root itself cannot carry this id.
      View bottomSheetPermissionRoot = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPermissionRoot == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast.
      return new BottomSheetPermissionBinding((CoordinatorLayout) rootView, bottomSheetPermissionRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
