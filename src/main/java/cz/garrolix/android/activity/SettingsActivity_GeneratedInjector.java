/*
 * Declares the single method through which a SettingsActivity receives its injected fields.
 */
package cz.garrolix.android.activity;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
