/*
 * Holds the back button, the title and the recordings list of the fragment_pvr_series layout, and
 * inflates the layout with DataBindingUtil's default component.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.fragment_pvr_series: a series rule's recordings; DataBinderMapperImpl makes its Impl.
 */
public abstract class FragmentPvrSeriesBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView recordings;

  protected FragmentPvrSeriesBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageButton back, TextView title, RecyclerView recordings) {
    // The superclass keeps the root and the count of observed fields; the three views are only
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.title = title;
    this.recordings = recordings;
  }

  @NonNull
  public static FragmentPvrSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates fragment_pvr_series under root and returns its binding; when
    // attachToRoot is true, the view is also added to root.
    return ViewDataBinding.<FragmentPvrSeriesBinding>inflateInternal(inflater, R.layout.fragment_pvr_series, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
