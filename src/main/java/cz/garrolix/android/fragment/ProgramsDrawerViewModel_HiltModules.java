/*
 * Registers ProgramsDrawerViewModel twice under its fully qualified class name. BindsModule puts
 * it into a map of ViewModel keyed by that string, and KeyModule adds the same string to a set, so
 * the two literals must stay identical.
 */
package cz.garrolix.android.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProgramsDrawerViewModel_HiltModules {
  private ProgramsDrawerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.fragment.ProgramsDrawerViewModel")
    public abstract ViewModel binds(ProgramsDrawerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cz.garrolix.android.fragment.ProgramsDrawerViewModel";
    }
  }
}
