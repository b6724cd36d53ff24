/*
 * Holds a recording row's title and detail texts and inflates R.layout.pvr_record with
 * DataBindingUtil's default component.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.pvr_record: a recording's row; DataBinderMapperImpl makes its Impl.
 */
public abstract class PvrRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView detail;

  /**
   * Receives both views already cast by the subclass and only stores them.
   */
  protected PvrRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, TextView detail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.detail = detail;
  }

  @NonNull
  public static PvrRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The result is typed by inflateInternal's type argument, relying on the mapper to build the
    // binding class that belongs to pvr_record.
    return ViewDataBinding.<PvrRecordBinding>inflateInternal(inflater, R.layout.pvr_record, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
