/*
 * Registers ActivateVoucherViewModel under its fully qualified class name in two Dagger modules:
 * one binds it into a map, and the other adds the name to a set.
 */
package cz.garrolix.android.fragment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActivateVoucherViewModel_HiltModules {
  private ActivateVoucherViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("cz.garrolix.android.fragment.ActivateVoucherViewModel")
    public abstract ViewModel binds(ActivateVoucherViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "cz.garrolix.android.fragment.ActivateVoucherViewModel";
    }
  }
}
