/*
 * Registers NewEpgViewModel for Hilt's view models: BindsModule puts it into a ViewModel map under
 * its fully qualified class name, and KeyModule adds the same string to a set of keys. Both
 * strings must stay identical.
 */
package cz.garrolix.android.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NewEpgViewModel_HiltModules {
  private NewEpgViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.fragment.NewEpgViewModel")
    public abstract ViewModel binds(NewEpgViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cz.garrolix.android.fragment.NewEpgViewModel";
    }
  }
}
