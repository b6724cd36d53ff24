/*
 * Holds the recordings list and the included capacity binding of the fragment_pvr layout, and
 * inflates that layout with DataBindingUtil's default component.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.fragment_pvr: the recordings screen; DataBinderMapperImpl makes its Impl.
 */
public abstract class FragmentPvrBinding extends ViewDataBinding {
  /**
   * capacity is the binding of an included layout, so that layout's views are reached through it.
   */
  @NonNull
  public final PvrCapacityBinding capacity;

  @NonNull
  public final RecyclerView recordings;

  protected FragmentPvrBinding(Object _bindingComponent, View _root, int _localFieldCount, PvrCapacityBinding capacity,
      RecyclerView recordings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capacity = capacity;
    this.recordings = recordings;
  }

  @NonNull
  public static FragmentPvrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_pvr and returns its binding; when attachToRoot is false, a
    // non-null root only supplies layout params.
    return ViewDataBinding.<FragmentPvrBinding>inflateInternal(inflater, R.layout.fragment_pvr, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
