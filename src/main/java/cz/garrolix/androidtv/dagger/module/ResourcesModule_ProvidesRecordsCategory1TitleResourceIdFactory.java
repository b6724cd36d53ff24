/*
 * Hands out the resource id for the first records category title. Every get() calls the static
 * helper, which asks the module for the id and rejects null. No Context is involved, since the id
 * is returned unresolved.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvidesRecordsCategory1TitleResourceIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvidesRecordsCategory1TitleResourceIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesRecordsCategory1TitleResourceId(module);
  }

  public static ResourcesModule_ProvidesRecordsCategory1TitleResourceIdFactory create(
      ResourcesModule module) {
    return new ResourcesModule_ProvidesRecordsCategory1TitleResourceIdFactory(module);
  }

  public static Integer providesRecordsCategory1TitleResourceId(ResourcesModule instance) {
    // checkNotNull throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(
        instance.providesRecordsCategory1TitleResourceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
