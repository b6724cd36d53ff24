package cz.garrolix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of R.layout.row_profile_icon (a profile row); DataBinderMapperImpl makes its Impl. The layout binds
 * no views yet: no present screen shows profiles.
 */
public abstract class RowProfileIconBinding extends ViewDataBinding {
  protected RowProfileIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
