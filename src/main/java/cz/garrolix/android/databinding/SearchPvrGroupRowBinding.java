/*
 * Gives typed access to the views of the search_pvr_group_row layout through Android data binding.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.search_pvr_group_row, and both bind overloads end in ViewDataBinding.bind with the same
 * layout id. The overloads that take no component pass DataBindingUtil.getDefaultComponent(). The
 * five view fields are set once in the protected constructor, which SearchPvrGroupRowBindingImpl
 * calls with the views it found.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public abstract class SearchPvrGroupRowBinding extends ViewDataBinding {
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView pvrGroupDetail;

  @NonNull
  public final ImageView pvrGroupIndicator;

  @NonNull
  public final FrameLayout pvrGroupRowBackground;

  @NonNull
  public final TextView pvrGroupTitle;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and the shown
   * subclass passes 0.
   */
  protected SearchPvrGroupRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View leftLine, TextView pvrGroupDetail, ImageView pvrGroupIndicator,
      FrameLayout pvrGroupRowBackground, TextView pvrGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLine = leftLine;
    this.pvrGroupDetail = pvrGroupDetail;
    this.pvrGroupIndicator = pvrGroupIndicator;
    this.pvrGroupRowBackground = pvrGroupRowBackground;
    this.pvrGroupTitle = pvrGroupTitle;
  }

  @NonNull
  public static SearchPvrGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // parameters, as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static SearchPvrGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchPvrGroupRowBinding>inflateInternal(inflater, R.layout.search_pvr_group_row, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPvrGroupRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(LayoutInflater, int, ViewGroup, boolean, DataBindingComponent)
   */
  @NonNull
  @Deprecated
  public static SearchPvrGroupRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached and without layout parameters
    // taken from a parent.
    return ViewDataBinding.<SearchPvrGroupRowBinding>inflateInternal(inflater, R.layout.search_pvr_group_row, null, false, component);
  }

  public static SearchPvrGroupRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SearchPvrGroupRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated, and the cast to this type relies on that view coming
    // from search_pvr_group_row.
    return (SearchPvrGroupRowBinding)bind(component, view, R.layout.search_pvr_group_row);
  }
}
