/*
 * Declares the single method that performs member injection on a ProgramsDrawerFragment.
 */
package cz.garrolix.android.fragment;

public interface ProgramsDrawerFragment_GeneratedInjector {
  void injectProgramsDrawerFragment(ProgramsDrawerFragment programsDrawerFragment);
}
