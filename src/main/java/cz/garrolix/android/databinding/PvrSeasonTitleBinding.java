/*
 * Holds the single title text of a season header and inflates R.layout.pvr_season_title with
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
 * Data-binding class of R.layout.pvr_season_title: a season's title above its recordings; DataBinderMapperImpl makes its Impl.
 */
public abstract class PvrSeasonTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  /**
   * Stores the view passed by the subclass; the field count is forwarded unchanged to
   * ViewDataBinding.
   */
  protected PvrSeasonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static PvrSeasonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // This class offers no bind overload, so callers obtain it by inflating the layout.
    return ViewDataBinding.<PvrSeasonTitleBinding>inflateInternal(inflater, R.layout.pvr_season_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
