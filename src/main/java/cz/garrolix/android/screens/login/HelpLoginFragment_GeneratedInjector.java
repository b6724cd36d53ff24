/*
 * Declares the method a dependency-injection component implements to fill a HelpLoginFragment's
 * injected members.
 */
package cz.garrolix.android.screens.login;

public interface HelpLoginFragment_GeneratedInjector {
  void injectHelpLoginFragment(HelpLoginFragment helpLoginFragment);
}
