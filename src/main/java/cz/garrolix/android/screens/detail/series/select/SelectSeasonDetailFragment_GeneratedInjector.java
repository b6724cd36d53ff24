/*
 * Declares the component method that injects the dependencies of a SelectSeasonDetailFragment.
 */
package cz.garrolix.android.screens.detail.series.select;

public interface SelectSeasonDetailFragment_GeneratedInjector {
  void injectSelectSeasonDetailFragment(SelectSeasonDetailFragment selectSeasonDetailFragment);
}
