/*
 * Supplies the short seconds string by calling StringModule.provideStrSecondsShort with Resources
 * read from the injected Provider. Each get() reads Resources again and calls the module again, so
 * nothing is cached here.
 */
package cz.garrolix.android.common.di;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StringModule_ProvideStrSecondsShortFactory implements Factory<String> {
  private final StringModule module;

  private final Provider<Resources> resourcesProvider;

  public StringModule_ProvideStrSecondsShortFactory(StringModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    return provideStrSecondsShort(module, resourcesProvider.get());
  }

  public static StringModule_ProvideStrSecondsShortFactory create(StringModule module,
      Provider<Resources> resourcesProvider) {
    return new StringModule_ProvideStrSecondsShortFactory(module, resourcesProvider);
  }

  public static String provideStrSecondsShort(StringModule instance, Resources resources) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null string fails here, where it is produced, and not later where it is used.
    return Preconditions.checkNotNullFromProvides(instance.provideStrSecondsShort(resources));
  }
}
