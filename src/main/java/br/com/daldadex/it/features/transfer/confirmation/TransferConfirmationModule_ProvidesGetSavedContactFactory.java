/*
 * Produces a FetchSavedContactUseCase from a RechargeInfoRepository through the confirmation
 * module's fetchSavedContactUseCase method. get() first resolves the repository from its provider,
 * then calls the static provide method. A caller that already holds a repository can use that
 * method directly.
 */
package br.com.daldadex.it.features.transfer.confirmation;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferConfirmationModule_ProvidesGetSavedContactFactory implements Factory<FetchSavedContactUseCase> {
  private final TransferConfirmationModule module;

  private final Provider<RechargeInfoRepository> repositoryProvider;

  public TransferConfirmationModule_ProvidesGetSavedContactFactory(
      TransferConfirmationModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is requested again on every get(), so the use case is built around whatever
   * instance the provider hands out at that moment.
   */
  @Override
  public FetchSavedContactUseCase get() {
    return provideFetchSavedContactUseCase(module, repositoryProvider.get());
  }

  public static TransferConfirmationModule_ProvidesGetSavedContactFactory create(
      TransferConfirmationModule module,
      Provider<RechargeInfoRepository> repositoryProvider) {
    return new TransferConfirmationModule_ProvidesGetSavedContactFactory(module, repositoryProvider);
  }

  public static FetchSavedContactUseCase provideFetchSavedContactUseCase(
      TransferConfirmationModule instance, RechargeInfoRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.fetchSavedContactUseCase(repository));
  }
}
