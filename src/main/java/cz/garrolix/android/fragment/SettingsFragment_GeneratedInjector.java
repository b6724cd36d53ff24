/*
 * Declares one method that receives a SettingsFragment for member injection.
 */
package cz.garrolix.android.fragment;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
