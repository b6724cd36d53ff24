/*
 * Declares the single method through which an AboutActivity receives its injected fields.
 */
package cz.garrolix.android.activity;

public interface AboutActivity_GeneratedInjector {
  void injectAboutActivity(AboutActivity aboutActivity);
}
