/*
 * Exposes the capacity text and progress bar as final fields and inflates R.layout.pvr_capacity
 * through ViewDataBinding with DataBindingUtil's default component.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.pvr_capacity: the recorder's used and whole time; DataBinderMapperImpl makes its Impl.
 */
public abstract class PvrCapacityBinding extends ViewDataBinding {
  @NonNull
  public final TextView capacityText;

  @NonNull
  public final ProgressBar capacityProgress;

  /**
   * Takes the two views already cast by the subclass; the local field count also comes from the
   * subclass.
   */
  protected PvrCapacityBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView capacityText, ProgressBar capacityProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacityText = capacityText;
    this.capacityProgress = capacityProgress;
  }

  @NonNull
  public static PvrCapacityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Only this inflate form exists here; with attachToRoot true the layout is added to root,
    // while the binding still refers to the inflated capacity views.
    return ViewDataBinding.<PvrCapacityBinding>inflateInternal(inflater, R.layout.pvr_capacity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
