/*
 * Hands out the resource id for the second records category title. get() delegates to the static
 * helper, which reads the id from the module and refuses null. The module is the sole dependency,
 * because no resource lookup happens here.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesModule_ProvidesRecordsCategory2TitleResourceIdFactory implements Factory<Integer> {
  private final ResourcesModule module;

  public ResourcesModule_ProvidesRecordsCategory2TitleResourceIdFactory(ResourcesModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    return providesRecordsCategory2TitleResourceId(module);
  }

  public static ResourcesModule_ProvidesRecordsCategory2TitleResourceIdFactory create(
      ResourcesModule module) {
    return new ResourcesModule_ProvidesRecordsCategory2TitleResourceIdFactory(module);
  }

  public static Integer providesRecordsCategory2TitleResourceId(ResourcesModule instance) {
    // A null from the module stops here with NullPointerException and the quoted text.
    return Preconditions.checkNotNull(
        instance.providesRecordsCategory2TitleResourceId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
