/*
 * Finds the programme drawer's views under an inflated root and holds them in final fields for
 * direct use. Both inflate overloads end in bind, which checks each required view in turn and
 * fails with the name of the first one absent. The day switch is wrapped in its own
 * DaySwitchBinding rather than kept as a plain view.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.garrolix.android.R;

/**
 * Holds the views of R.layout.fragment_right_drawer_programs (the programme drawer): the day
 * switch, the programme list with its empty text, and the progress bar shown while loading.
 */
public final class FragmentRightDrawerProgramsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dataContainer;

  @NonNull
  public final DaySwitchBinding daySwitch;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progressBar;

  private FragmentRightDrawerProgramsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dataContainer, @NonNull DaySwitchBinding daySwitch,
      @NonNull TextView empty, @NonNull RecyclerView list, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.daySwitch = daySwitch;
    this.empty = empty;
    this.list = list;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRightDrawerProgramsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRightDrawerProgramsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that parent only supplies layout parameters, then adds
    // the view by hand; parent must be non-null when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_right_drawer_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRightDrawerProgramsBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.dataContainer;
      FrameLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.daySwitch;
      View daySwitch = ViewBindings.findChildViewById(rootView, id);
      if (daySwitch == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so DaySwitchBinding.bind never receives a null
      // view.
      DaySwitchBinding binding_daySwitch = DaySwitchBinding.bind(daySwitch);

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentRightDrawerProgramsBinding((LinearLayout) rootView, dataContainer,
          binding_daySwitch, empty, list, progressBar);
    }
    // Example: if every view but empty is present, the block breaks with id equal to R.id.empty.
    // The message then ends with that id's full resource name, in the package:type/entry form that
    // Resources.getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
