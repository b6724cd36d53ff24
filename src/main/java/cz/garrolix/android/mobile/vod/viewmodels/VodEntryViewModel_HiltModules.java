/*
 * Two Dagger modules register VodEntryViewModel for Hilt's view model lookup. BindsModule puts the
 * view model into a ViewModel map under the class's fully qualified name, and KeyModule adds that
 * same name to a set of strings.
 */
package cz.garrolix.android.mobile.vod.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VodEntryViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules.
   */
  private VodEntryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel")
    public abstract ViewModel binds(VodEntryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule. Renaming or moving the view model class means
      // updating both strings together.
      return "cz.garrolix.android.mobile.vod.viewmodels.VodEntryViewModel";
    }
  }
}
