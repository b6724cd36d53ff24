package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.day_switch: the day title between the previous-day and next-day
 * buttons.
 */
public abstract class DaySwitchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dayNext;

  @NonNull
  public final ImageView dayPrevious;

  @NonNull
  public final TextView dayTitle;

  protected DaySwitchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView dayNext, ImageView dayPrevious, TextView dayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayNext = dayNext;
    this.dayPrevious = dayPrevious;
    this.dayTitle = dayTitle;
  }

  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DaySwitchBinding>inflateInternal(inflater, R.layout.day_switch, root, attachToRoot, component);
  }

  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DaySwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DaySwitchBinding>inflateInternal(inflater, R.layout.day_switch, null, false, component);
  }

  public static DaySwitchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DaySwitchBinding bind(@NonNull View view, @Nullable Object component) {
    return (DaySwitchBinding)bind(component, view, R.layout.day_switch);
  }
}
