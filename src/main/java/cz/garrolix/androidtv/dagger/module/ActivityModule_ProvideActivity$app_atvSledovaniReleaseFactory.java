/*
 * Dagger factory that supplies the Activity held by an ActivityModule. Both get() and the static
 * provide method call the module's provideActivity and reject a null result, and create() builds a
 * factory bound to one module.
 */
package cz.garrolix.androidtv.dagger.module;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideActivity$app_atvSledovaniReleaseFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ProvideActivity$app_atvSledovaniReleaseFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity$app_atvSledovaniRelease(module);
  }

  public static ActivityModule_ProvideActivity$app_atvSledovaniReleaseFactory create(
      ActivityModule module) {
    return new ActivityModule_ProvideActivity$app_atvSledovaniReleaseFactory(module);
  }

  /**
   * The static form lets component code get the Activity without a factory instance. If the module
   * returns null, it throws NullPointerException with the message below.
   */
  public static Activity provideActivity$app_atvSledovaniRelease(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
