/*
 * Declares the method a component implements to inject dependencies into a DetailBigButtonView.
 */
package cz.garrolix.android.screens.detail.buttons;

public interface DetailBigButtonView_GeneratedInjector {
  void injectDetailBigButtonView(DetailBigButtonView detailBigButtonView);
}
