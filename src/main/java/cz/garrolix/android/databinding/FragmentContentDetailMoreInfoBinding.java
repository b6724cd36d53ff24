/*
 * Holds typed references to the more-info section of a content detail screen under a FrameLayout
 * root. It covers eight text and image views plus a nested DetailCardInfoBinding for an included
 * card. The inflate overloads inflate fragment_content_detail_more_info without attaching,
 * optionally add it to the parent, then call bind. bind resolves every id in field order and
 * builds the holder only when all nine are present. A missing view ends in a NullPointerException
 * carrying that view's resource name, so any layout variant must keep every one of these ids.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

public final class FragmentContentDetailMoreInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actors;

  @NonNull
  public final TextView cameramen;

  /**
   * Holds the binding for the included card layout, built from the view found under card_info,
   * rather than the view itself.
   */
  @NonNull
  public final DetailCardInfoBinding cardInfo;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView directors;

  @NonNull
  public final TextView music;

  @NonNull
  public final TextView origins;

  @NonNull
  public final TextView screenwriters;

  @NonNull
  public final ImageView tintedPoster;

  private FragmentContentDetailMoreInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actors, @NonNull TextView cameramen, @NonNull DetailCardInfoBinding cardInfo,
      @NonNull TextView description, @NonNull TextView directors, @NonNull TextView music,
      @NonNull TextView origins, @NonNull TextView screenwriters, @NonNull ImageView tintedPoster) {
    this.rootView = rootView;
    this.actors = actors;
    this.cameramen = cameramen;
    this.cardInfo = cardInfo;
    this.description = description;
    this.directors = directors;
    this.music = music;
    this.origins = origins;
    this.screenwriters = screenwriters;
    this.tintedPoster = tintedPoster;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContentDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContentDetailMoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand, so root is always the layout's own FrameLayout.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_content_detail_more_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContentDetailMoreInfoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.actors;
      TextView actors = ViewBindings.findChildViewById(rootView, id);
      if (actors == null) {
        break missingId;
      }

      id = R.id.cameramen;
      TextView cameramen = ViewBindings.findChildViewById(rootView, id);
      if (cameramen == null) {
        break missingId;
      }

      id = R.id.card_info;
      // The include is first found as a plain View and then handed to DetailCardInfoBinding.bind,
      // which wraps the card's own children.
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      DetailCardInfoBinding binding_cardInfo = DetailCardInfoBinding.bind(cardInfo);

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.directors;
      TextView directors = ViewBindings.findChildViewById(rootView, id);
      if (directors == null) {
        break missingId;
      }

      id = R.id.music;
      TextView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.origins;
      TextView origins = ViewBindings.findChildViewById(rootView, id);
      if (origins == null) {
        break missingId;
      }

      id = R.id.screenwriters;
      TextView screenwriters = ViewBindings.findChildViewById(rootView, id);
      if (screenwriters == null) {
        break missingId;
      }

      // tinted_poster is the last lookup; reaching the constructor means all nine ids resolved.
      id = R.id.tinted_poster;
      ImageView tintedPoster = ViewBindings.findChildViewById(rootView, id);
      if (tintedPoster == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; a root of another type throws
      // ClassCastException here, even after every lookup succeeded.
      return new FragmentContentDetailMoreInfoBinding((FrameLayout) rootView, actors, cameramen,
          binding_cardInfo, description, directors, music, origins, screenwriters, tintedPoster);
    }
    // Reached only through a break; id holds the resource id of the first view not found, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
