/*
 * Builds a ProfileUseCase from an ApiRepository: get resolves the repository from its provider,
 * then the static provide method passes it to ProfileModule.profileUseCase. The repository is
 * resolved anew on each get, so the module sees whatever that provider hands out at that moment.
 */
package br.com.daldadex.it.features.profile;

import br.com.daldadex.it.model.repositories.ApiRepository;
import br.com.daldadex.it.model.usecases.ProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesProfileUseCaseFactory implements Factory<ProfileUseCase> {
  private final ProfileModule module;

  private final Provider<ApiRepository> apiRepositoryProvider;

  public ProfileModule_ProvidesProfileUseCaseFactory(ProfileModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.module = module;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  @Override
  public ProfileUseCase get() {
    // The repository is fetched before the module call, so a failure inside the repository
    // provider surfaces here and the module is never reached.
    return provideProfileUseCase(module, apiRepositoryProvider.get());
  }

  public static ProfileModule_ProvidesProfileUseCaseFactory create(ProfileModule module,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new ProfileModule_ProvidesProfileUseCaseFactory(module, apiRepositoryProvider);
  }

  /**
   * Static path taking an already resolved repository. The module's use case passes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ProfileUseCase provideProfileUseCase(ProfileModule module,
      ApiRepository apiRepository) {
    return Preconditions.checkNotNullFromProvides(module.profileUseCase(apiRepository));
  }
}
