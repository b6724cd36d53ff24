package cz.garrolix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Data-binding class of R.layout.fragment_pvr; DataBinderMapperImpl makes its Impl. No present
 * code binds its views.
 */
public abstract class FragmentPvrBinding extends ViewDataBinding {
  protected FragmentPvrBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
