/*
 * Supplies a ReceiptDetailsViewModel to the Dagger graph on demand. get pulls a
 * GetReceiptDetailsUseCase and a TypeInformationConsentExclude from their providers. It hands
 * them, with the stored module instance, to the static providesReceiptDetailsViewModel. That
 * method delegates to the module's own provides method and rejects a null result. The module and
 * both providers are fixed at construction and never reassigned.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.consentdetails.GetReceiptDetailsUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.ReceiptDetailsViewModel;
import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.closeconsentdetails.TypeInformationConsentExclude;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory implements Factory<ReceiptDetailsViewModel> {
  /**
   * This is the module instance that actually builds the view model. It is the receiver of the
   * call, not a provider, so every get call shares it.
   */
  private final ReceiptDetailsModule.ReceiptDetailsProvidingModule module;

  private final Provider<GetReceiptDetailsUseCase> receiptDetailsUseCaseProvider;

  private final Provider<TypeInformationConsentExclude> consentExcludeProvider;

  public ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory(
      ReceiptDetailsModule.ReceiptDetailsProvidingModule module,
      Provider<GetReceiptDetailsUseCase> receiptDetailsUseCaseProvider,
      Provider<TypeInformationConsentExclude> consentExcludeProvider) {
    this.module = module;
    this.receiptDetailsUseCaseProvider = receiptDetailsUseCaseProvider;
    this.consentExcludeProvider = consentExcludeProvider;
  }

  @Override
  public ReceiptDetailsViewModel get() {
    // Each call asks both providers again, so whether use-case instances are shared across view
    // models depends on how those providers are scoped. The use case is fetched before the
    // exclusion type.
    return providesReceiptDetailsViewModel(module, receiptDetailsUseCaseProvider.get(), consentExcludeProvider.get());
  }

  public static ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory create(
      ReceiptDetailsModule.ReceiptDetailsProvidingModule module,
      Provider<GetReceiptDetailsUseCase> receiptDetailsUseCaseProvider,
      Provider<TypeInformationConsentExclude> consentExcludeProvider) {
    return new ReceiptDetailsModule_ReceiptDetailsProvidingModule_ProvidesReceiptDetailsViewModelFactory(module, receiptDetailsUseCaseProvider, consentExcludeProvider);
  }

  public static ReceiptDetailsViewModel providesReceiptDetailsViewModel(
      ReceiptDetailsModule.ReceiptDetailsProvidingModule instance,
      GetReceiptDetailsUseCase receiptDetailsUseCase,
      TypeInformationConsentExclude consentExclude) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null view model never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesReceiptDetailsViewModel(receiptDetailsUseCase, consentExclude));
  }
}
