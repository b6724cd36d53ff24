package cz.garrolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of R.layout.detail_primary_button; DataBinderMapperImpl makes its Impl. No
 * present code binds its views.
 */
public abstract class DetailPrimaryButtonBinding extends ViewDataBinding {
  protected DetailPrimaryButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
