/*
 * Works like the confirmation module's saved-contact factory, but for the receipt screen. It holds
 * a TransferReceiptModule and a RechargeInfoRepository provider, and get() turns the repository
 * into a FetchSavedContactUseCase through the module's fetchSavedContactUseCase method.
 */
package br.com.daldadex.it.features.transfer.receipt;

import com.daldadex.iti.domain.recharge.RechargeInfoRepository;
import com.daldadex.iti.domain.recharge.usecases.FetchSavedContactUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferReceiptModule_ProvidesGetSavedContactFactory implements Factory<FetchSavedContactUseCase> {
  private final TransferReceiptModule module;

  private final Provider<RechargeInfoRepository> repositoryProvider;

  public TransferReceiptModule_ProvidesGetSavedContactFactory(TransferReceiptModule module,
      Provider<RechargeInfoRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FetchSavedContactUseCase get() {
    return provideFetchSavedContactUseCase(module, repositoryProvider.get());
  }

  public static TransferReceiptModule_ProvidesGetSavedContactFactory create(
      TransferReceiptModule module, Provider<RechargeInfoRepository> repositoryProvider) {
    return new TransferReceiptModule_ProvidesGetSavedContactFactory(module, repositoryProvider);
  }

  /**
   * The static form lets a caller that already has a repository skip the provider. A null return
   * from the module raises a NullPointerException here.
   */
  public static FetchSavedContactUseCase provideFetchSavedContactUseCase(
      TransferReceiptModule instance, RechargeInfoRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.fetchSavedContactUseCase(repository));
  }
}
