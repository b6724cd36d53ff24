/*
 * Declares the one method that injects a ChannelsDrawerFragment's fields.
 */
package cz.garrolix.android.fragment;

public interface ChannelsDrawerFragment_GeneratedInjector {
  void injectChannelsDrawerFragment(ChannelsDrawerFragment channelsDrawerFragment);
}
