/*
 * Serves the recorded-episodes title resource id. get() routes through the static helper, which
 * invokes the module method and refuses a null result. Only the module instance is held, because
 * returning an id needs no Context or other input.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvidesRecordedEpisodesTitleResourceIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvidesRecordedEpisodesTitleResourceIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesRecordedEpisodesTitleResourceId(module);
  }

  public static ResourcesModule_ProvidesRecordedEpisodesTitleResourceIdFactory create(
      ResourcesModule module) {
    return new ResourcesModule_ProvidesRecordedEpisodesTitleResourceIdFactory(module);
  }

  public static Integer providesRecordedEpisodesTitleResourceId(ResourcesModule instance) {
    // A null id triggers NullPointerException with the quoted message rather than being passed on.
    return Preconditions.checkNotNull(
        instance.providesRecordedEpisodesTitleResourceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
