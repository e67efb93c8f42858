/*
 * Supplies PrepaidCardDeliveryAddressViewModel from two use cases: one that creates a delivery
 * address and one that reads the person's address. The factory holds the module and one provider
 * per use case. get() resolves both and passes them to the static provideDeliveryAddressViewModel,
 * which calls the module and rejects a null result. The providers are asked again on every get(),
 * so whether use cases are shared is decided where those providers are built.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidCreateDeliveryAddressUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetPersonAddressUseCase;
import com.daldadex.iti.features.prepaid.presentation.address.hub.PrepaidCardDeliveryAddressViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidCardDeliveryAddressViewModelFactory implements Factory<PrepaidCardDeliveryAddressViewModel> {
  private final PrepaidModule.ProvidingModule module;

  private final Provider<PrepaidCreateDeliveryAddressUseCase> createDeliveryAddressUseCaseProvider;

  private final Provider<PrepaidGetPersonAddressUseCase> getPersonAddressUseCaseProvider;

  /**
   * Only stores the three references; no provider is called here, so building the factory
   * constructs no use case.
   */
  public PrepaidModule_ProvidingModule_ProvidePrepaidCardDeliveryAddressViewModelFactory(
      PrepaidModule.ProvidingModule module,
      Provider<PrepaidCreateDeliveryAddressUseCase> createDeliveryAddressUseCaseProvider,
      Provider<PrepaidGetPersonAddressUseCase> getPersonAddressUseCaseProvider) {
    this.module = module;
    this.createDeliveryAddressUseCaseProvider = createDeliveryAddressUseCaseProvider;
    this.getPersonAddressUseCaseProvider = getPersonAddressUseCaseProvider;
  }

  @Override
  public PrepaidCardDeliveryAddressViewModel get() {
    // Arguments are evaluated left to right, so the create-address use case is obtained before the
    // person-address one. If the first provider throws, the second is never asked.
    return provideDeliveryAddressViewModel(module, createDeliveryAddressUseCaseProvider.get(), getPersonAddressUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor with the same argument order. Swapping the two use-case
   * providers would not compile, because their generic types differ.
   */
  public static PrepaidModule_ProvidingModule_ProvidePrepaidCardDeliveryAddressViewModelFactory create(
      PrepaidModule.ProvidingModule module,
      Provider<PrepaidCreateDeliveryAddressUseCase> createDeliveryAddressUseCaseProvider,
      Provider<PrepaidGetPersonAddressUseCase> getPersonAddressUseCaseProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidCardDeliveryAddressViewModelFactory(module, createDeliveryAddressUseCaseProvider, getPersonAddressUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both use cases. The module's return value passes
   * through Preconditions.checkNotNull before it is returned.
   */
  public static PrepaidCardDeliveryAddressViewModel provideDeliveryAddressViewModel(
      PrepaidModule.ProvidingModule instance,
      PrepaidCreateDeliveryAddressUseCase createDeliveryAddressUseCase,
      PrepaidGetPersonAddressUseCase getPersonAddressUseCase) {
    return Preconditions.checkNotNull(instance.provideDeliveryAddressViewModel(createDeliveryAddressUseCase, getPersonAddressUseCase));
  }
}
