/*
 * Registers EventDetailViewModel with Dagger in two ways: BindsModule maps it under its fully
 * qualified class name into a map of ViewModel, and KeyModule adds that same name to a set of
 * strings.
 */
package cz.garrolix.android.screens.detail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EventDetailViewModel_HiltModules {
  private EventDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.screens.detail.EventDetailViewModel")
    public abstract ViewModel binds(EventDetailViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey in BindsModule so that the set entry and the map key
      // match.
      return "cz.garrolix.android.screens.detail.EventDetailViewModel";
    }
  }
}
