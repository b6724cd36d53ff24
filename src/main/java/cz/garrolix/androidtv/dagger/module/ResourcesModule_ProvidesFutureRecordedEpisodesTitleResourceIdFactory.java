/*
 * Serves the future-recorded-episodes title resource id. Each get() delegates through a static
 * helper that calls the module and rejects a null result. The module is the only dependency, since
 * only the id is returned and no Context is read.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvidesFutureRecordedEpisodesTitleResourceIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvidesFutureRecordedEpisodesTitleResourceIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesFutureRecordedEpisodesTitleResourceId(module);
  }

  public static ResourcesModule_ProvidesFutureRecordedEpisodesTitleResourceIdFactory create(ResourcesModule module) {
    return new ResourcesModule_ProvidesFutureRecordedEpisodesTitleResourceIdFactory(module);
  }

  public static Integer providesFutureRecordedEpisodesTitleResourceId(ResourcesModule instance) {
    // A null Integer fails here with NullPointerException instead of reaching the consumer.
    return Preconditions.checkNotNull(
        instance.providesFutureRecordedEpisodesTitleResourceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
