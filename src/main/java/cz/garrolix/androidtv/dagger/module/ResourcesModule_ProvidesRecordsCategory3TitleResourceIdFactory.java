/*
 * Hands out the resource id for the third records category title. The static helper, reached from
 * get(), calls the module and rejects a null result. Nothing else is injected, since the id is
 * passed on without being resolved.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvidesRecordsCategory3TitleResourceIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvidesRecordsCategory3TitleResourceIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesRecordsCategory3TitleResourceId(module);
  }

  public static ResourcesModule_ProvidesRecordsCategory3TitleResourceIdFactory create(
      ResourcesModule module) {
    return new ResourcesModule_ProvidesRecordsCategory3TitleResourceIdFactory(module);
  }

  public static Integer providesRecordsCategory3TitleResourceId(ResourcesModule instance) {
    // Guards the non-@Nullable contract: a null id raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesRecordsCategory3TitleResourceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
