package cz.garrolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of R.layout.pvr_season_title; DataBinderMapperImpl makes its Impl. No present
 * code binds its views.
 */
public abstract class PvrSeasonTitleBinding extends ViewDataBinding {
  protected PvrSeasonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
