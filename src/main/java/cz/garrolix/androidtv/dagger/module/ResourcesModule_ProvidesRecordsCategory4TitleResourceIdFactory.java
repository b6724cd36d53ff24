/*
 * Hands out the resource id for the fourth records category title. get() goes through the static
 * helper, which queries the module and refuses null. The module instance is all that is stored,
 * because no Context is needed for a bare id.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvidesRecordsCategory4TitleResourceIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvidesRecordsCategory4TitleResourceIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesRecordsCategory4TitleResourceId(module);
  }

  public static ResourcesModule_ProvidesRecordsCategory4TitleResourceIdFactory create(
      ResourcesModule module) {
    return new ResourcesModule_ProvidesRecordsCategory4TitleResourceIdFactory(module);
  }

  public static Integer providesRecordsCategory4TitleResourceId(ResourcesModule instance) {
    // If the module returns null, NullPointerException with the quoted message is thrown here.
    return Preconditions.checkNotNull(
        instance.providesRecordsCategory4TitleResourceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
