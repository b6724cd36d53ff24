/*
 * Declares the component method that injects the dependencies of a RootDetailContentFragment.
 */
package cz.garrolix.android.screens.detail_content;

public interface RootDetailContentFragment_GeneratedInjector {
  void injectRootDetailContentFragment(RootDetailContentFragment rootDetailContentFragment);
}
