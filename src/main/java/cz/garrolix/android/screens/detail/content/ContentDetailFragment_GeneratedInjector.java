/*
 * Declares the method a component implements to inject dependencies into a ContentDetailFragment.
 */
package cz.garrolix.android.screens.detail.content;

public interface ContentDetailFragment_GeneratedInjector {
  void injectContentDetailFragment(ContentDetailFragment contentDetailFragment);
}
