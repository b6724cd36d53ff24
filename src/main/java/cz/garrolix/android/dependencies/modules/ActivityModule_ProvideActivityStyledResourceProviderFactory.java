/*
 * Supplies the StyledResourceProvider dependency by passing the activity from activityProvider to
 * ActivityModule.provideActivityStyledResourceProvider. Nothing is cached here, so each get()
 * resolves the activity and calls the module again.
 */
package cz.garrolix.android.dependencies.modules;

import androidx.fragment.app.FragmentActivity;

import cz.garrolix.android.mobile.core.util.StyledResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityModule_ProvideActivityStyledResourceProviderFactory implements Factory<StyledResourceProvider> {
  private final ActivityModule module;

  private final Provider<FragmentActivity> activityProvider;

  public ActivityModule_ProvideActivityStyledResourceProviderFactory(ActivityModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public StyledResourceProvider get() {
    return provideActivityStyledResourceProvider(module, activityProvider.get());
  }

  public static ActivityModule_ProvideActivityStyledResourceProviderFactory create(
      ActivityModule module, Provider<FragmentActivity> activityProvider) {
    // Builds a factory that holds the module and provider, and no dependency is resolved until
    // get().
    return new ActivityModule_ProvideActivityStyledResourceProviderFactory(module, activityProvider);
  }

  public static StyledResourceProvider provideActivityStyledResourceProvider(
      ActivityModule instance, FragmentActivity activity) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityStyledResourceProvider(activity));
  }
}
