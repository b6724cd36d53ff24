/*
 * Declares the method a component implements to inject dependencies into a MoreInfoDetailFragment.
 */
package cz.garrolix.android.screens.detail.moreinfo;

public interface MoreInfoDetailFragment_GeneratedInjector {
  void injectMoreInfoDetailFragment(MoreInfoDetailFragment moreInfoDetailFragment);
}
