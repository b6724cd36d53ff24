/*
 * Supplies the AuthService bound as the wizard auth service by pairing a ServiceModule with a
 * Context provider. get resolves a Context on each call and delegates to the static helper, which
 * calls the module and rejects a null result.
 */
package cz.garrolix.androidtv.dagger.module;

import android.content.Context;

import cz.garrolix.androidtv.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidesWizardAuthServiceFactory implements Factory<AuthService> {
    private final ServiceModule module;
    private final Provider<Context> contextProvider;

    public ServiceModule_ProvidesWizardAuthServiceFactory(ServiceModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AuthService get() {
        // The Context is fetched when get runs, not at construction, so each call passes whatever
        // the provider returns then.
        return providesWizardAuthService(module, contextProvider.get());
    }

    public static ServiceModule_ProvidesWizardAuthServiceFactory create(ServiceModule module, Provider<Context> contextProvider) {
        return new ServiceModule_ProvidesWizardAuthServiceFactory(module, contextProvider);
    }

    public static AuthService providesWizardAuthService(ServiceModule instance, Context context) {
        // A null from the module method becomes a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.providesWizardAuthService(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
