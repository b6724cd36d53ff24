/*
 * Supplies the serial string by calling VariablesModule on every get call, with no caching, and
 * rejecting a null result.
 */
package cz.garrolix.androidtv.dagger.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VariablesModule_ProvidesSerialFactory implements Factory<String> {
    private final VariablesModule module;

    public VariablesModule_ProvidesSerialFactory(VariablesModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return providesSerial(module);
    }

    public static VariablesModule_ProvidesSerialFactory create(VariablesModule module) {
        return new VariablesModule_ProvidesSerialFactory(module);
    }

    public static String providesSerial(VariablesModule instance) {
        // The module shown already maps a null Build.SERIAL to an empty string, so with that
        // module this check does not throw.
        return Preconditions.checkNotNull(instance.providesSerial(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
