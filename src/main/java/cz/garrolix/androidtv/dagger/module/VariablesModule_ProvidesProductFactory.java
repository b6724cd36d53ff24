/*
 * Supplies the product string by calling VariablesModule on every get call, with no caching, and
 * rejecting a null result.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VariablesModule_ProvidesProductFactory implements Factory<String> {
    private final VariablesModule module;

    public VariablesModule_ProvidesProductFactory(VariablesModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesProduct(module);
    }

    public static VariablesModule_ProvidesProductFactory create(VariablesModule module) {
        return new VariablesModule_ProvidesProductFactory(module);
    }

    public static String providesProduct(VariablesModule instance) {
        // The module shown already maps a null Build.PRODUCT to an empty string, so with that
        // module this check does not throw.
        return Preconditions.checkNotNull(instance.providesProduct(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
