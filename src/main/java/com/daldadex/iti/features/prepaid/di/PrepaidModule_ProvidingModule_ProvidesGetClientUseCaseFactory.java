/*
 * Produces a GetClientUseCase for the prepaid graph. It resolves a SessionProvider from its Dagger
 * provider and passes it to the module's providesGetClientUseCase. get() calls
 * createGetClientUseCase(), which unwraps the provider and calls the static
 * provideGetClientUseCase. Every get() repeats the lookup and the module call, since the factory
 * keeps no instance.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.domain.account.SessionProvider;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesGetClientUseCaseFactory implements
        Factory {
    private final PrepaidModule.ProvidingModule providingModule;

    /**
     * Despite its name, this field is a Provider wrapping the SessionProvider; calling get() on it
     * yields the SessionProvider instance that the module receives.
     */
    private final Provider<SessionProvider> sessionProvider;

    public PrepaidModule_ProvidingModule_ProvidesGetClientUseCaseFactory(
            PrepaidModule.ProvidingModule providingModule, Provider<SessionProvider> sessionProvider) {
        this.providingModule = providingModule;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public Object get() {
        return createGetClientUseCase();
    }

    public GetClientUseCase createGetClientUseCase() {
        return provideGetClientUseCase(providingModule, sessionProvider.get());
    }

    public static PrepaidModule_ProvidingModule_ProvidesGetClientUseCaseFactory create(
            PrepaidModule.ProvidingModule providingModule, Provider<SessionProvider> sessionProvider) {
        return new PrepaidModule_ProvidingModule_ProvidesGetClientUseCaseFactory(providingModule, sessionProvider);
    }

    public static GetClientUseCase provideGetClientUseCase(PrepaidModule.ProvidingModule providingModule,
            SessionProvider sessionProvider) {
        // Null from the module triggers NullPointerException via checkNotNull.
        return Preconditions.checkNotNull(providingModule.providesGetClientUseCase(sessionProvider));
    }
}
