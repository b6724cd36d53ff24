/*
 * Two Dagger modules register VoucherViewModel for Hilt view model lookup, both keyed by the same
 * fully qualified class-name string.
 */
package cz.garrolix.android.activity;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VoucherViewModel_HiltModules {
  private VoucherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the view model into a map of ViewModel keyed by the class-name string, and this key
     * must match the string KeyModule adds to its set.
     */
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.activity.VoucherViewModel")
    public abstract ViewModel binds(VoucherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to a string set, and the string must stay identical to the map
     * key above.
     */
    @Provides
    @IntoSet
    @SuppressWarnings("rawtypes")
    public static String provide() {
      return "cz.garrolix.android.activity.VoucherViewModel";
    }
  }
}
