/*
 * Dagger factory for InstitutionRedirectViewModel, which depends on seven use cases and a
 * CoroutineDispatcher. The constructor stores one provider per dependency. Each get call resolves
 * all eight in a fixed order and passes them to the static provide method. provide forwards them
 * positionally to the view model's constructor.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.redirect;

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase;
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase;
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase;

import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InstitutionRedirectViewModel_Factory implements Factory<InstitutionRedirectViewModel> {
  // The eight provider fields are filled once in the constructor and read on every get call.
  private Provider<InstitutionRedirectUseCase> institutionRedirectUseCaseProvider;

  private Provider<OAuthValidationUseCase> oAuthValidationUseCaseProvider;

  private Provider<ResumeDraftUseCase> resumeDraftUseCaseProvider;

  private Provider<UpdateDraftListUseCase> updateDraftListUseCaseProvider;

  private Provider<GetProductOriginUseCase> getProductOriginUseCaseProvider;

  private Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider;

  private Provider<SendHybridFlowTrankingUseCase> sendHybridFlowTrankingUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public InstitutionRedirectViewModel_Factory(
      Provider<InstitutionRedirectUseCase> institutionRedirectUseCaseProvider,
      Provider<OAuthValidationUseCase> oAuthValidationUseCaseProvider,
      Provider<ResumeDraftUseCase> resumeDraftUseCaseProvider,
      Provider<UpdateDraftListUseCase> updateDraftListUseCaseProvider,
      Provider<GetProductOriginUseCase> getProductOriginUseCaseProvider,
      Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider,
      Provider<SendHybridFlowTrankingUseCase> sendHybridFlowTrankingUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.institutionRedirectUseCaseProvider = institutionRedirectUseCaseProvider;
    this.oAuthValidationUseCaseProvider = oAuthValidationUseCaseProvider;
    this.resumeDraftUseCaseProvider = resumeDraftUseCaseProvider;
    this.updateDraftListUseCaseProvider = updateDraftListUseCaseProvider;
    this.getProductOriginUseCaseProvider = getProductOriginUseCaseProvider;
    this.setProductOriginUseCaseProvider = setProductOriginUseCaseProvider;
    this.sendHybridFlowTrankingUseCaseProvider = sendHybridFlowTrankingUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InstitutionRedirectViewModel get() {
    // The providers are resolved left to right in the same order as provide's parameters. Each
    // call builds a new view model, and every use case is fetched again from its provider.
    return provide(institutionRedirectUseCaseProvider.get(), oAuthValidationUseCaseProvider.get(), resumeDraftUseCaseProvider.get(), updateDraftListUseCaseProvider.get(), getProductOriginUseCaseProvider.get(), setProductOriginUseCaseProvider.get(), sendHybridFlowTrankingUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static InstitutionRedirectViewModel provide(
      InstitutionRedirectUseCase institutionRedirectUseCase,
      OAuthValidationUseCase oAuthValidationUseCase, ResumeDraftUseCase resumeDraftUseCase,
      UpdateDraftListUseCase updateDraftListUseCase,
      GetProductOriginUseCase getProductOriginUseCase,
      SetProductOriginUseCase setProductOriginUseCase,
      SendHybridFlowTrankingUseCase sendHybridFlowTrankingUseCase, CoroutineDispatcher dispatcher) {
    // The arguments are passed by position, and GetProductOriginUseCase and
    // SetProductOriginUseCase are distinct types, so the compiler catches a swap between those
    // two. Adding a dependency means updating the field list, the constructor, get and this call
    // together.
    return new InstitutionRedirectViewModel(institutionRedirectUseCase, oAuthValidationUseCase, resumeDraftUseCase, updateDraftListUseCase, getProductOriginUseCase, setProductOriginUseCase, sendHybridFlowTrankingUseCase, dispatcher);
  }
}
