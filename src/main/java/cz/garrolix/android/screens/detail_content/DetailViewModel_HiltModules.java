/*
 * Registers DetailViewModel with Hilt under its fully qualified class name. KeyModule adds that
 * name to a set of strings, and BindsModule maps the same name to the view model, bound as a
 * ViewModel.
 */
package cz.garrolix.android.screens.detail_content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DetailViewModel_HiltModules {
  private DetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cz.garrolix.android.screens.detail_content.DetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns, or the key set and the map will not match.
     */
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.detail_content.DetailViewModel")
    public abstract ViewModel binds(DetailViewModel vm);
  }
}
