/*
 * Registers RootDetailContentViewModel with Hilt under its fully qualified class name. KeyModule
 * adds the name to a string set, and BindsModule maps that same name to the view model, bound as a
 * ViewModel.
 */
package cz.garrolix.android.screens.detail_content;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RootDetailContentViewModel_HiltModules {
  private RootDetailContentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cz.garrolix.android.screens.detail_content.RootDetailContentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must stay identical to the string KeyModule provides, or the two registrations
     * fall out of step.
     */
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.detail_content.RootDetailContentViewModel")
    public abstract ViewModel binds(RootDetailContentViewModel vm);
  }
}
