/*
 * Builds a BaseConsentViewModel for Dagger by taking one instance from each of six use-case
 * providers and handing them, with the stored module object, to the module's
 * provideBaseConsentViewModel method. The constructor and create only store the module and
 * providers, and no provider is called until get runs. Each get call asks every provider again and
 * calls the module method again, so the factory keeps no view model between calls. The static
 * provideBaseConsentViewModel serves callers that already hold the six use cases, and it applies
 * the same null check as get.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.clearconsent.ClearConsentInfoUseCase;
import br.com.daldadex.iti.feature.domain.usecase.cleardraftlist.ClearDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.clearinstitutions.ClearInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.getenablev2.GetEnableV2UseCase;
import br.com.daldadex.iti.feature.domain.usecase.getwetakecare.GetWeTakeCareUseCase;
import br.com.daldadex.iti.feature.domain.usecase.sendconsentdraft.SendConsentDraftUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.base.BaseConsentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory implements Factory<BaseConsentViewModel> {
  /**
   * The module object that does the real construction. The constructor does not check it for null,
   * so a null module fails only when get calls through it.
   */
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<ClearInstitutionsUseCase> clearInstitutionsProvider;

  private final Provider<ClearConsentInfoUseCase> clearConsentInfoProvider;

  private final Provider<ClearDraftListUseCase> clearDraftListProvider;

  private final Provider<SendConsentDraftUseCase> sendConsentDraftProvider;

  private final Provider<GetEnableV2UseCase> getEnableV2Provider;

  private final Provider<GetWeTakeCareUseCase> getWeTakeCareProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<ClearInstitutionsUseCase> clearInstitutionsProvider,
      Provider<ClearConsentInfoUseCase> clearConsentInfoProvider,
      Provider<ClearDraftListUseCase> clearDraftListProvider,
      Provider<SendConsentDraftUseCase> sendConsentDraftProvider,
      Provider<GetEnableV2UseCase> getEnableV2Provider,
      Provider<GetWeTakeCareUseCase> getWeTakeCareProvider) {
    this.module = module;
    this.clearInstitutionsProvider = clearInstitutionsProvider;
    this.clearConsentInfoProvider = clearConsentInfoProvider;
    this.clearDraftListProvider = clearDraftListProvider;
    this.sendConsentDraftProvider = sendConsentDraftProvider;
    this.getEnableV2Provider = getEnableV2Provider;
    this.getWeTakeCareProvider = getWeTakeCareProvider;
  }

  @Override
  public BaseConsentViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in order,
    // clearInstitutionsProvider first and getWeTakeCareProvider last. If one provider throws, the
    // providers after it are never asked and the module method is not reached.
    return provideBaseConsentViewModel(module, clearInstitutionsProvider.get(), clearConsentInfoProvider.get(), clearDraftListProvider.get(), sendConsentDraftProvider.get(), getEnableV2Provider.get(), getWeTakeCareProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<ClearInstitutionsUseCase> clearInstitutionsProvider,
      Provider<ClearConsentInfoUseCase> clearConsentInfoProvider,
      Provider<ClearDraftListUseCase> clearDraftListProvider,
      Provider<SendConsentDraftUseCase> sendConsentDraftProvider,
      Provider<GetEnableV2UseCase> getEnableV2Provider,
      Provider<GetWeTakeCareUseCase> getWeTakeCareProvider) {
    // Does the same as the constructor and calls no provider, so creating the factory does not
    // build any use case.
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesBaseConsentViewModelFactory(module, clearInstitutionsProvider, clearConsentInfoProvider, clearDraftListProvider, sendConsentDraftProvider, getEnableV2Provider, getWeTakeCareProvider);
  }

  public static BaseConsentViewModel provideBaseConsentViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance, ClearInstitutionsUseCase ciuc,
      ClearConsentInfoUseCase cciuc, ClearDraftListUseCase cdluc, SendConsentDraftUseCase scduc,
      GetEnableV2UseCase gevuc, GetWeTakeCareUseCase gwtcuc) {
    // checkNotNullFromProvides returns a non-null result unchanged and throws a
    // NullPointerException if the module method returns null, so get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.provideBaseConsentViewModel(ciuc, cciuc, cdluc, scduc, gevuc, gwtcuc));
  }
}
