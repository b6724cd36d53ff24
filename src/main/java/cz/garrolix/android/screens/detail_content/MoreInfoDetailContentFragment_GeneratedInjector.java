/*
 * Declares the component method that injects the dependencies of a MoreInfoDetailContentFragment.
 */
package cz.garrolix.android.screens.detail_content;

public interface MoreInfoDetailContentFragment_GeneratedInjector {
  void injectMoreInfoDetailContentFragment(MoreInfoDetailContentFragment moreInfoDetailContentFragment);
}
