/*
 * Declares the single method through which a DebugActivity receives its injected fields.
 */
package cz.garrolix.android.activity;

public interface DebugActivity_GeneratedInjector {
  void injectDebugActivity(DebugActivity debugActivity);
}
