/*
 * Dagger factory behind AuthenticationModule's provider method. It keeps the module and three
 * providers, and each get() reads ApiRepository, AddressRepository and LocalRepository once, in
 * that order, before calling the module. It holds no instance itself, so repeated get() calls each
 * run the module method again.
 */
package br.com.daldadex.it.model.usecases.modules;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.repositories.local.LocalRepository;
import br.com.daldadex.it.model.usecases.AuthenticationUseCase;
import com.daldadex.iti.common.domain.address.AddressRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/** Supplies AuthenticationUseCase from AuthenticationModule.providesAuthenticationUseCase. */
public final class AuthenticationModule_ProvidesAuthenticationUseCaseFactory implements Factory<AuthenticationUseCase> {
  private final AuthenticationModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<LocalRepository> localRepositoryProvider;

  public AuthenticationModule_ProvidesAuthenticationUseCaseFactory(AuthenticationModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public AuthenticationUseCase get() {
    return providesAuthenticationUseCase(module, apiRepositoryProvider.get(), addressRepositoryProvider.get(), localRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; no provider is read until get().
   */
  public static AuthenticationModule_ProvidesAuthenticationUseCaseFactory create(AuthenticationModule module, Provider<ApiRepository> apiRepositoryProvider, Provider<AddressRepository> addressRepositoryProvider, Provider<LocalRepository> localRepositoryProvider) {
    return new AuthenticationModule_ProvidesAuthenticationUseCaseFactory(module, apiRepositoryProvider, addressRepositoryProvider, localRepositoryProvider);
  }

  /**
   * This static form takes ready instances, so it can build the use case without providers.
   * checkNotNullFromProvides turns a null from the module into a NullPointerException here instead
   * of letting a null into the graph.
   */
  public static AuthenticationUseCase providesAuthenticationUseCase(AuthenticationModule instance, ApiRepository apiRepository, AddressRepository addressRepository, LocalRepository localRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticationUseCase(apiRepository, addressRepository, localRepository));
  }
}
