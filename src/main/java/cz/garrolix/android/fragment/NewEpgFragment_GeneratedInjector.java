/*
 * Declares the single method that performs member injection on a NewEpgFragment.
 */
package cz.garrolix.android.fragment;

public interface NewEpgFragment_GeneratedInjector {
  void injectNewEpgFragment(NewEpgFragment newEpgFragment);
}
