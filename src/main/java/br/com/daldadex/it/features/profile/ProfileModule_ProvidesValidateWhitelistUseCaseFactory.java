/*
 * Builds a ValidateWhitelistUseCase from a SingleInstallmentWhitelistRepository: get resolves the
 * repository from its provider and the static provide method hands it to
 * ProfileModule.validateWhitelistUseCase. The resulting use case is one of the inputs the profile
 * view model factory in this package accepts through its own provider.
 */
package br.com.daldadex.it.features.profile;

import com.daldadex.iti.features.singleinstallment.data.SingleInstallmentWhitelistRepository;
import com.daldadex.iti.features.singleinstallment.domain.ValidateWhitelistUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileModule_ProvidesValidateWhitelistUseCaseFactory implements Factory<ValidateWhitelistUseCase> {
  private final ProfileModule module;

  /**
   * Held as a provider rather than a value, so the repository is not resolved until get runs.
   */
  private final Provider<SingleInstallmentWhitelistRepository> singleInstallmentWhitelistRepositoryProvider;

  public ProfileModule_ProvidesValidateWhitelistUseCaseFactory(ProfileModule module,
      Provider<SingleInstallmentWhitelistRepository> singleInstallmentWhitelistRepositoryProvider) {
    this.module = module;
    this.singleInstallmentWhitelistRepositoryProvider = singleInstallmentWhitelistRepositoryProvider;
  }

  @Override
  public ValidateWhitelistUseCase get() {
    // The repository is resolved once per get call and passed straight on; a throwing repository
    // provider stops the call before the module is consulted.
    return provideValidateWhitelistUseCase(module, singleInstallmentWhitelistRepositoryProvider.get());
  }

  public static ProfileModule_ProvidesValidateWhitelistUseCaseFactory create(ProfileModule module,
      Provider<SingleInstallmentWhitelistRepository> singleInstallmentWhitelistRepositoryProvider) {
    return new ProfileModule_ProvidesValidateWhitelistUseCaseFactory(module, singleInstallmentWhitelistRepositoryProvider);
  }

  /**
   * Static path for a caller that already holds the repository. The module's use case passes
   * through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ValidateWhitelistUseCase provideValidateWhitelistUseCase(ProfileModule module,
      SingleInstallmentWhitelistRepository singleInstallmentWhitelistRepository) {
    return Preconditions.checkNotNullFromProvides(module.validateWhitelistUseCase(singleInstallmentWhitelistRepository));
  }
}
