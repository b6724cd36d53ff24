/*
 * Binds the about screen layout, which has a LinearLayout root, to six typed child views: five
 * TextViews and a Toolbar. inflate() builds the view tree and passes its root to bind(). bind()
 * finds each child by R.id and throws NullPointerException naming the first ID it cannot find, so
 * a constructed binding never holds a null view. getRoot() returns the LinearLayout.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * bind() casts the given view to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutPrivacyPolicyTitle;

  @NonNull
  public final TextView aboutUserTitle;

  @NonNull
  public final TextView aboutUserValue;

  @NonNull
  public final TextView aboutVersion;

  @NonNull
  public final TextView aboutVersionLabel;

  @NonNull
  public final Toolbar toolbarAbout;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aboutPrivacyPolicyTitle, @NonNull TextView aboutUserTitle,
      @NonNull TextView aboutUserValue, @NonNull TextView aboutVersion,
      @NonNull TextView aboutVersionLabel, @NonNull Toolbar toolbarAbout) {
    this.rootView = rootView;
    this.aboutPrivacyPolicyTitle = aboutPrivacyPolicyTitle;
    this.aboutUserTitle = aboutUserTitle;
    this.aboutUserValue = aboutUserValue;
    this.aboutVersion = aboutVersion;
    this.aboutVersionLabel = aboutVersionLabel;
    this.toolbarAbout = toolbarAbout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater; with true, inflate would return the parent
    // instead of the layout root, and bind() needs the root, so the view is added to the parent by
    // hand afterwards.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break straight to the error path while id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.aboutPrivacyPolicyTitle;
      TextView aboutPrivacyPolicyTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.aboutUserTitle;
      TextView aboutUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutUserTitle == null) {
        break missingId;
      }

      id = R.id.aboutUserValue;
      TextView aboutUserValue = ViewBindings.findChildViewById(rootView, id);
      if (aboutUserValue == null) {
        break missingId;
      }

      id = R.id.aboutVersion;
      TextView aboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersion == null) {
        break missingId;
      }

      id = R.id.aboutVersionLabel;
      TextView aboutVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionLabel == null) {
        break missingId;
      }

      id = R.id.toolbarAbout;
      // The field is the AppCompat Toolbar, so the layout must use that class for this ID, or the
      // assignment fails with ClassCastException.
      Toolbar toolbarAbout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAbout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityAboutBinding((LinearLayout) rootView, aboutPrivacyPolicyTitle,
          aboutUserTitle, aboutUserValue, aboutVersion, aboutVersionLabel, toolbarAbout);
    }
    // Example: if aboutVersion is missing, id equals R.id.aboutVersion, and getResourceName turns
    // it into a full name ending in id/aboutVersion for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
