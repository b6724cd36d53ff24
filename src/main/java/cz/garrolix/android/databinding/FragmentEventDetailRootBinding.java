package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.fragment_event_detail_root: the event detail's navigation host
 * with its loading overlay and progress bar.
 */
public abstract class FragmentEventDetailRootBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ProgressBar progressBar;

  protected FragmentEventDetailRootBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout loadingOverlay, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingOverlay = loadingOverlay;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FragmentEventDetailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailRootBinding>inflateInternal(inflater, R.layout.fragment_event_detail_root, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEventDetailRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentEventDetailRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailRootBinding>inflateInternal(inflater, R.layout.fragment_event_detail_root, null, false, component);
  }

  public static FragmentEventDetailRootBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentEventDetailRootBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEventDetailRootBinding)bind(component, view, R.layout.fragment_event_detail_root);
  }
}
