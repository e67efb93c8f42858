/*
 * Dagger factory that builds ContactsUseCase from ApiRepository and LocalRepository. Each get()
 * reads both providers once, in that order, and then the static providesUseCase calls the module's
 * provideContactsUseCase. It stores only the module and the providers, so every get() builds anew
 * through the module.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.ContactsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies ContactsUseCase from ContactsModule.provideContactsUseCase. */
public final class ContactsModule_ProvidesUseCaseFactory implements Factory<ContactsUseCase> {
  private final ContactsModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public ContactsModule_ProvidesUseCaseFactory(ContactsModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ContactsUseCase get() {
    // The provider calls happen here, on the thread that calls get().
    return providesUseCase(module, apiRepositoryProvider.get(), localRepositoryProvider.get());
  }

  public static ContactsModule_ProvidesUseCaseFactory create(ContactsModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    // Nothing is resolved until get().
    return new ContactsModule_ProvidesUseCaseFactory(module, apiRepositoryProvider, localRepositoryProvider);
  }

  public static ContactsUseCase providesUseCase(ContactsModule instance, ApiRepository apiRepository, LocalRepository localRepository) {
    // The static name providesUseCase differs from the module's provideContactsUseCase;
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideContactsUseCase(apiRepository, localRepository));
  }
}
