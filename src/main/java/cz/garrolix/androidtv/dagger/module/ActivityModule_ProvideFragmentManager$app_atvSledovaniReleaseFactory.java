/*
 * Dagger factory for the android.app FragmentManager exposed by ActivityModule. Each get() call
 * goes through the static provide method, which asks the module again every time and keeps no copy
 * of the result.
 */
package cz.garrolix.androidtv.dagger.module;

import android.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideFragmentManager$app_atvSledovaniReleaseFactory implements Factory<FragmentManager> {
  private final ActivityModule module;

  public ActivityModule_ProvideFragmentManager$app_atvSledovaniReleaseFactory(
      ActivityModule module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return provideFragmentManager$app_atvSledovaniRelease(module);
  }

  public static ActivityModule_ProvideFragmentManager$app_atvSledovaniReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideFragmentManager$app_atvSledovaniReleaseFactory(module);
  }

  /**
   * Throws NullPointerException with the message below if the module's provideFragmentManager
   * returns null, so a FragmentManager injected through this factory is never null.
   */
  public static FragmentManager provideFragmentManager$app_atvSledovaniRelease(
      ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
