/*
 * Declares the component method that injects the dependencies of a DetailFragment.
 */
package cz.garrolix.android.screens.detail_content;

public interface DetailFragment_GeneratedInjector {
  void injectDetailFragment(DetailFragment detailFragment);
}
