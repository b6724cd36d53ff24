/*
 * Holds typed references to the views of the detail screen layout, whose root is a
 * NestedScrollView. It covers a backdrop image with its container, the play and secondary button
 * containers, the card info include wrapped in its own DetailCardInfoBinding, the description, and
 * the season and episode lists. inflate adds the view to a parent only by hand and then calls
 * bind. bind finds each child by id, stops at the first missing one and throws with its resource
 * name. The holder's fields are final, so callers read them directly after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;
import cz.garrolix.android.screens.detail.buttons.DetailBigButtonView;

public final class FragmentDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView backdrop;

  @NonNull
  public final FrameLayout backdropContainer;

  /**
   * A custom button view from the detail buttons package, found by the bigButton id like the stock
   * widgets.
   */
  @NonNull
  public final DetailBigButtonView bigButton;

  @NonNull
  public final RecyclerView buttonsContainer;

  /**
   * Binding of the included card layout, not the included view itself.
   */
  @NonNull
  public final DetailCardInfoBinding cardInfo;

  /**
   * The same object as rootView, exposed publicly; bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final NestedScrollView contentRoot;

  @NonNull
  public final TextView description;

  @NonNull
  public final RecyclerView episodesContainer;

  /**
   * Typed as a plain View, so no widget cast is applied to it.
   */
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

  private FragmentDetailBinding(@NonNull NestedScrollView rootView, @NonNull ImageView backdrop,
      @NonNull FrameLayout backdropContainer, @NonNull DetailBigButtonView bigButton,
      @NonNull RecyclerView buttonsContainer, @NonNull DetailCardInfoBinding cardInfo,
      @NonNull NestedScrollView contentRoot, @NonNull TextView description,
      @NonNull RecyclerView episodesContainer, @NonNull View playButtonSeparator,
      @NonNull LinearLayout playButtonsContainer, @NonNull DetailBigButtonView playLiveButton,
      @NonNull LinearLayout seasonContainer, @NonNull TextView seasonName) {
    this.rootView = rootView;
    this.backdrop = backdrop;
    this.backdropContainer = backdropContainer;
    this.bigButton = bigButton;
    this.buttonsContainer = buttonsContainer;
    this.cardInfo = cardInfo;
    this.contentRoot = contentRoot;
    this.description = description;
    this.episodesContainer = episodesContainer;
    this.playButtonSeparator = playButtonSeparator;
    this.playButtonsContainer = playButtonsContainer;
    this.playLiveButton = playLiveButton;
    this.seasonContainer = seasonContainer;
    this.seasonName = seasonName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent; the inflated root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the NestedScrollView root that bind
    // casts. Attaching happens afterward only on request, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that could not be
    // found. For example, with no seasonName, the message names that id after the eleven earlier
    // lookups passed.
    missingId: {
      id = R.id.backdrop;
      ImageView backdrop = ViewBindings.findChildViewById(rootView, id);
      if (backdrop == null) {
        break missingId;
      }

      id = R.id.backdropContainer;
      FrameLayout backdropContainer = ViewBindings.findChildViewById(rootView, id);
      if (backdropContainer == null) {
        break missingId;
      }

      id = R.id.bigButton;
      DetailBigButtonView bigButton = ViewBindings.findChildViewById(rootView, id);
      if (bigButton == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      RecyclerView buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.cardInfo;
      // The cardInfo include is found as a plain View and wrapped by DetailCardInfoBinding.bind
      // before the remaining lookups continue.
      View cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }
      DetailCardInfoBinding binding_cardInfo = DetailCardInfoBinding.bind(cardInfo);

      // contentRoot needs no lookup because it is the root itself, so it can never be missing. The
      // cast throws ClassCastException if the root is not a NestedScrollView.
      NestedScrollView contentRoot = (NestedScrollView) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.episodesContainer;
      RecyclerView episodesContainer = ViewBindings.findChildViewById(rootView, id);
      if (episodesContainer == null) {
        break missingId;
      }

      id = R.id.playButtonSeparator;
      View playButtonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (playButtonSeparator == null) {
        break missingId;
      }

      id = R.id.playButtonsContainer;
      LinearLayout playButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (playButtonsContainer == null) {
        break missingId;
      }

      id = R.id.playLiveButton;
      DetailBigButtonView playLiveButton = ViewBindings.findChildViewById(rootView, id);
      if (playLiveButton == null) {
        break missingId;
      }

      id = R.id.seasonContainer;
      LinearLayout seasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (seasonContainer == null) {
        break missingId;
      }

      id = R.id.seasonName;
      TextView seasonName = ViewBindings.findChildViewById(rootView, id);
      if (seasonName == null) {
        break missingId;
      }

      // rootView and contentRoot receive the same object, so getRoot and contentRoot return the
      // same view.
      return new FragmentDetailBinding((NestedScrollView) rootView, backdrop, backdropContainer,
          bigButton, buttonsContainer, binding_cardInfo, contentRoot, description, episodesContainer,
          playButtonSeparator, playButtonsContainer, playLiveButton, seasonContainer, seasonName);
    }
    // Reached only through a break; the resource name of the missing id is built into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
