/*
 * Registers ContentDetailViewModel under its fully qualified class name. BindsModule puts the
 * instance into a String-keyed ViewModel map, and KeyModule adds the same name to a String set.
 */
package cz.garrolix.android.screens.detail.content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ContentDetailViewModel_HiltModules {
  private ContentDetailViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.detail.content.ContentDetailViewModel")
    public abstract ViewModel binds(ContentDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "cz.garrolix.android.screens.detail.content.ContentDetailViewModel";
    }
  }
}
