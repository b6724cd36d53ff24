/*
 * Supplies the NewEpgViewModel key string from KeyModule.provide and fails if it is null. One
 * shared factory instance is created lazily through the nested holder class.
 */
package cz.garrolix.android.fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewEpgViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewEpgViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NewEpgViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NewEpgViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewEpgViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
