/*
 * Supplies UserAccountService instances by pairing a ServiceModule with a Context provider. get
 * resolves a Context on each call and hands it to the static helper, which calls the module and
 * rejects a null result.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.service.UserAccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesUserAccountServiceFactory implements Factory<UserAccountService> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;

    public ServiceModule_ProvidesUserAccountServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserAccountService get() {
        // The Context is fetched when get runs, not at construction, so each call passes whatever
        // the provider returns at that moment.
        return providesUserAccountService(module, contextProvider.get());
    }

    public static ServiceModule_ProvidesUserAccountServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_ProvidesUserAccountServiceFactory(module, contextProvider);
    }

    public static UserAccountService providesUserAccountService(ServiceModule instance, Context context) {
        // A null from the module method turns into a NullPointerException with this message, so
        // dependents never receive a null service.
        return Preconditions.checkNotNull(instance.providesUserAccountService(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
