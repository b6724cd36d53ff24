/*
 * Abstract data-binding holder for the dialog_rate_app layout, exposing its close image button,
 * title and two rating buttons. Every inflate overload funnels into
 * ViewDataBinding.inflateInternal with that layout, and both bind overloads reach
 * ViewDataBinding.bind. The overloads without a component argument fill in DataBindingUtil's
 * default component. Because the class is abstract, the returned object is always a subclass
 * instance that fills the four fields through the protected constructor.
 */
package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

public abstract class DialogRateAppBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeRateMessageButton;

  @NonNull
  public final TextView dialogRateAppTitle;

  @NonNull
  public final Button rateNeverButton;

  @NonNull
  public final Button rateNowButton;

  /**
   * Passes the binding component, root and local field count unchanged to ViewDataBinding, then
   * stores the four views.
   */
  protected DialogRateAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeRateMessageButton, TextView dialogRateAppTitle, Button rateNeverButton,
      Button rateNowButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeRateMessageButton = closeRateMessageButton;
    this.dialogRateAppTitle = dialogRateAppTitle;
    this.rateNeverButton = rateNeverButton;
    this.rateNowButton = rateNowButton;
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the component from DataBindingUtil's global default rather than from the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag are handed to inflateInternal as given, so attaching is done by
    // the library call.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static DialogRateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created detached and without parent layout
    // params.
    return ViewDataBinding.<DialogRateAppBinding>inflateInternal(inflater, R.layout.dialog_rate_app, null, false, component);
  }

  public static DialogRateAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogRateAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast; the layout id selects which binding
    // type is created for the view.
    return (DialogRateAppBinding)bind(component, view, R.layout.dialog_rate_app);
  }
}
