/*
 * Produces a ContactsUseCase: get() resolves an ApiRepository and a LocalRepository from its
 * Providers, in that order, and hands both to PickItiContactsModule.provideContactsUseCase through
 * the static provideContactsUseCase. The module instance is held for the factory's lifetime, so
 * every use case this factory returns comes from the same module object.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.ContactsUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickItiContactsModule_ProvidesContactsUseCaseFactory implements Factory<ContactsUseCase> {
  private final PickItiContactsModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public PickItiContactsModule_ProvidesContactsUseCaseFactory(PickItiContactsModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public ContactsUseCase get() {
    // Both repositories are resolved on every call and no result is cached here, so each get()
    // invokes the module method again.
    return provideContactsUseCase(module, apiRepositoryProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores the three arguments and resolves nothing until
   * get().
   */
  public static PickItiContactsModule_ProvidesContactsUseCaseFactory create(
      PickItiContactsModule module,
      Provider<ApiRepository> apiRepositoryProvider,
      Provider<LocalRepository> localRepositoryProvider) {
    return new PickItiContactsModule_ProvidesContactsUseCaseFactory(module, apiRepositoryProvider, localRepositoryProvider);
  }

  /**
   * Static form taking already-resolved repositories. The module's result passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ContactsUseCase provideContactsUseCase(PickItiContactsModule module,
      ApiRepository apiRepository, LocalRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideContactsUseCase(apiRepository, localRepository));
  }
}
