/*
 * Declares the hook through which an EventDetailFragment receives its injected members.
 */
package cz.garrolix.android.screens.detail;

public interface EventDetailFragment_GeneratedInjector {
  void injectEventDetailFragment(EventDetailFragment fragment);
}
