/*
 * Supplies the ContentDetailViewModel class-name key through a single shared Factory. It delegates
 * to KeyModule.provide and rejects a null result through Preconditions.
 */
package cz.garrolix.android.screens.detail.content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ContentDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create first touches it, relying on
   * JVM class initialization.
   */
  private static final class InstanceHolder {
    private static final ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContentDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
