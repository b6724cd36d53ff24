/*
 * Declares the programme row's three views as final fields and offers two ways to get a row
 * binding: inflating the layout fresh, or binding a view already inflated from it. Each overload
 * without a component passes DataBindingUtil's default component to a deprecated overload. That
 * overload hands the layout id to ViewDataBinding so the data-binding mapper builds the matching
 * subclass.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.program_group_row: a programme row of the programme drawer (start
 * time and title).
 */
public abstract class ProgramGroupRowBinding extends ViewDataBinding {
  /**
   * Root of the row; the subclass fills it from the root view itself, not from a child looked up
   * by id.
   */
  @NonNull
  public final LinearLayout programGroup;

  @NonNull
  public final TextView programGroupTime;

  @NonNull
  public final TextView programGroupTitle;

  /**
   * The subclass passes a local field count of 0, as the layout observes no fields.
   */
  protected ProgramGroupRowBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout programGroup, TextView programGroupTime, TextView programGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.programGroup = programGroup;
    this.programGroupTime = programGroupTime;
    this.programGroupTitle = programGroupTitle;
  }

  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root, yet the returned binding still refers to
    // the row's own views.
    return ViewDataBinding.<ProgramGroupRowBinding>inflateInternal(inflater, R.layout.program_group_row, root, attachToRoot, component);
  }

  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ProgramGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgramGroupRowBinding>inflateInternal(inflater, R.layout.program_group_row, null, false, component);
  }

  public static ProgramGroupRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ProgramGroupRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id, because the mapper chooses the binding class from it; view
    // must be the root of a program_group_row layout.
    return (ProgramGroupRowBinding)bind(component, view, R.layout.program_group_row);
  }
}
