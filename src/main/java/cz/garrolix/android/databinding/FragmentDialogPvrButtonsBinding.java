/*
 * Abstract data-binding holder for the fragment_dialog_pvr_buttons layout, exposing a RecyclerView
 * of buttons and a title. All inflate overloads reach ViewDataBinding.inflateInternal with that
 * layout, and both bind overloads reach ViewDataBinding.bind with the same layout id. The
 * overloads without a component argument supply DataBindingUtil's default component. Because the
 * class is abstract, the returned object is always a subclass instance that stores the two views
 * through the protected constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cz.garrolix.android.R;

public abstract class FragmentDialogPvrButtonsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView buttonsContainer;

  @NonNull
  public final TextView title;

  /**
   * Stores the views after ViewDataBinding receives the component, root and local field count.
   */
  protected FragmentDialogPvrButtonsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView buttonsContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsContainer = buttonsContainer;
    this.title = title;
  }

  @NonNull
  public static FragmentDialogPvrButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's global default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogPvrButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag go straight to inflateInternal, which performs any attaching.
    return ViewDataBinding.<FragmentDialogPvrButtonsBinding>inflateInternal(inflater, R.layout.fragment_dialog_pvr_buttons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPvrButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDialogPvrButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach flag give a detached view without parent layout params.
    return ViewDataBinding.<FragmentDialogPvrButtonsBinding>inflateInternal(inflater, R.layout.fragment_dialog_pvr_buttons, null, false, component);
  }

  public static FragmentDialogPvrButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogPvrButtonsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind is typed to ViewDataBinding; the layout id tells it
    // which binding to create.
    return (FragmentDialogPvrButtonsBinding)bind(component, view, R.layout.fragment_dialog_pvr_buttons);
  }
}
