/*
 * Supplies TransferPixInputKeyManualViewModel to the graph by calling
 * PixProvidingModule.providerTransferPixInputKeyManualViewModel. The object holds the module and
 * three providers. Each get asks every provider for a value (validate use case, agency-account
 * flag, DDI provider) and passes them to the module method, so whether instances are reused
 * depends on those providers' own scoping. The static method makes the same call without providers
 * and throws NullPointerException if the module returns null.
 */
package com.daldadex.iti.features.pixkey.di;

import com.daldadex.iti.common.domain.pixkey.usecase.PixKeyValidateUseCase;
import com.daldadex.iti.features.pixkey.presenter.DDIProvider;
import com.daldadex.iti.features.pixkey.presenter.TransferPixInputKeyManualViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory implements Factory<TransferPixInputKeyManualViewModel> {
  private final PixKeyModule.PixProvidingModule module;

  private final Provider<PixKeyValidateUseCase> pixKeyValidateUseCaseProvider;

  private final Provider<Boolean> agencyAccountEnableProvider;

  private final Provider<DDIProvider> ddiProviderProvider;

  public PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory(PixKeyModule.PixProvidingModule module, Provider<PixKeyValidateUseCase> pixKeyValidateUseCaseProvider, Provider<Boolean> agencyAccountEnableProvider, Provider<DDIProvider> ddiProviderProvider) {
    this.module = module;
    this.pixKeyValidateUseCaseProvider = pixKeyValidateUseCaseProvider;
    this.agencyAccountEnableProvider = agencyAccountEnableProvider;
    this.ddiProviderProvider = ddiProviderProvider;
  }

  @Override
  public TransferPixInputKeyManualViewModel get() {
    // The providers are read in parameter order each time get runs; nothing is cached here.
    return providerTransferPixInputKeyManualViewModel(module, pixKeyValidateUseCaseProvider.get(), agencyAccountEnableProvider.get(), ddiProviderProvider.get());
  }

  /**
   * The graph builds the factory once with create and then calls get as needed.
   */
  public static PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory create(PixKeyModule.PixProvidingModule module, Provider<PixKeyValidateUseCase> pixKeyValidateUseCaseProvider, Provider<Boolean> agencyAccountEnableProvider, Provider<DDIProvider> ddiProviderProvider) {
    return new PixKeyModule_PixProvidingModule_ProviderTransferPixInputKeyManualViewModelFactory(module, pixKeyValidateUseCaseProvider, agencyAccountEnableProvider, ddiProviderProvider);
  }

  /**
   * Can be used without providers, by code that already holds the three values.
   */
  public static TransferPixInputKeyManualViewModel providerTransferPixInputKeyManualViewModel(PixKeyModule.PixProvidingModule instance, PixKeyValidateUseCase pixKeyValidateUseCase, Boolean agencyAccountEnable, DDIProvider ddiProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providerTransferPixInputKeyManualViewModel(pixKeyValidateUseCase, agencyAccountEnable, ddiProvider));
  }
}
