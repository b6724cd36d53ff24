/*
 * Declares the component method that injects the dependencies of a
 * SelectSeasonDetailContentFragment.
 */
package cz.garrolix.android.screens.detail_content;

public interface SelectSeasonDetailContentFragment_GeneratedInjector {
  void injectSelectSeasonDetailContentFragment(
      SelectSeasonDetailContentFragment selectSeasonDetailContentFragment);
}
