package cz.garrolix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.garrolix.android.R;

/**
 * Data-binding class of R.layout.partner_logo: a partner's logo in the home's partner row.
 */
public abstract class PartnerLogoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView partnerLogo;

  protected PartnerLogoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView partnerLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerLogo = partnerLogo;
  }

  @NonNull
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PartnerLogoBinding>inflateInternal(inflater, R.layout.partner_logo, root, attachToRoot, component);
  }

  @NonNull
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static PartnerLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PartnerLogoBinding>inflateInternal(inflater, R.layout.partner_logo, null, false, component);
  }

  public static PartnerLogoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static PartnerLogoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PartnerLogoBinding)bind(component, view, R.layout.partner_logo);
  }
}
