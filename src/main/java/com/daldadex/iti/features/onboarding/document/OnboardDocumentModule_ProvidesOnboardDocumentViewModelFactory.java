/*
 * Builds an OnboardDocumentViewModel by handing twenty-one dependencies to
 * OnboardDocumentModule.providesOnboardDocumentViewModel. The factory keeps the module and one
 * Dagger Provider per dependency. get() delegates to provideOnboardDocumentViewModel, which pulls
 * a value from every provider and passes them, with the module, to the static proxy method that
 * calls the module. No value is stored between calls, so each get() reads all providers again. The
 * CheckUserTokenUseCase, EncryptionUseCase, PreLoginUseCase and PreMenuUseCase inputs share types
 * with the sibling module factories, which, being Dagger Factories, are Providers and can fill
 * those slots.
 */
package com.daldadex.iti.features.onboarding.document;

import com.google.gson.Gson;
import com.daldadex.iti.common.domain.onboard.usecase.flow.FetchOnboardFlowUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase;
import com.daldadex.iti.common.domain.person.usecase.FetchAWSOccupationListUseCase;
import com.daldadex.iti.domain.login.usecases.CheckUserTokenUseCase;
import com.daldadex.iti.domain.login.usecases.EncryptionUseCase;
import com.daldadex.iti.domain.login.usecases.PreLoginUseCase;
import com.daldadex.iti.domain.login.usecases.PreMenuUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.ClearOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetNonClientEnrichmentDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetScreenFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyDocumentUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateProductProposalUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserDocumentUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateUserLastFlowUseCase;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so an instance can be passed wherever a
 * Provider<OnboardDocumentViewModel> is expected, such as to the members injector for
 * OnboardDocumentActivity.
 */
public final class OnboardDocumentModule_ProvidesOnboardDocumentViewModelFactory implements Factory<OnboardDocumentViewModel> {
  /**
   * The module whose provides method builds the view model; it is the receiver on every call and,
   * being final, is never replaced.
   */
  private final OnboardDocumentModule module;

  /**
   * This and the next twenty fields each hold one provider; provideOnboardDocumentViewModel reads
   * them in this declaration order, and only the constructor sets them.
   */
  private final Provider<PreLoginUseCase> preLoginUseCaseProvider;

  private final Provider<PreMenuUseCase> preMenuUseCaseProvider;

  private final Provider<CheckUserTokenUseCase> checkUserTokenUseCaseProvider;

  private final Provider<EncryptionUseCase> encryptionUseCaseProvider;

  /**
   * AwsToggleUseCase here and AwsTogglesFacade at the end are different types, so both are
   * required and neither can stand in for the other.
   */
  private final Provider<AwsToggleUseCase> awsToggleUseCaseProvider;

  private final Provider<FetchOnboardFlowUseCase> fetchOnboardFlowUseCaseProvider;

  private final Provider<SetScreenFlowUseCase> setScreenFlowUseCaseProvider;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateUserDocumentUseCase> updateUserDocumentUseCaseProvider;

  private final Provider<UpdateCompanyDocumentUseCase> updateCompanyDocumentUseCaseProvider;

  private final Provider<UpdateUserLastFlowUseCase> updateUserLastFlowUseCaseProvider;

  private final Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider;

  private final Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCaseProvider;

  private final Provider<SetNonClientEnrichmentDataUseCase> setNonClientEnrichmentDataUseCaseProvider;

  private final Provider<FetchAWSOccupationListUseCase> fetchAWSOccupationListUseCaseProvider;

  private final Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider;

  private final Provider<UpdateProductProposalUseCase> updateProductProposalUseCaseProvider;

  /**
   * OnboardSession, Gson and AwsTogglesFacade come after the use cases and are the last three
   * arguments in every call chain of this class.
   */
  private final Provider<OnboardSession> onboardSessionProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  /**
   * Stores its arguments and nothing more; no provider is read here, so creating the factory
   * builds no dependency. Each parameter has a distinct Provider type, so a swapped argument fails
   * to compile rather than wiring the wrong dependency.
   */
  public OnboardDocumentModule_ProvidesOnboardDocumentViewModelFactory(
      OnboardDocumentModule module, Provider<PreLoginUseCase> preLoginUseCaseProvider,
      Provider<PreMenuUseCase> preMenuUseCaseProvider,
      Provider<CheckUserTokenUseCase> checkUserTokenUseCaseProvider,
      Provider<EncryptionUseCase> encryptionUseCaseProvider,
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<FetchOnboardFlowUseCase> fetchOnboardFlowUseCaseProvider,
      Provider<SetScreenFlowUseCase> setScreenFlowUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateUserDocumentUseCase> updateUserDocumentUseCaseProvider,
      Provider<UpdateCompanyDocumentUseCase> updateCompanyDocumentUseCaseProvider,
      Provider<UpdateUserLastFlowUseCase> updateUserLastFlowUseCaseProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCaseProvider,
      Provider<SetNonClientEnrichmentDataUseCase> setNonClientEnrichmentDataUseCaseProvider,
      Provider<FetchAWSOccupationListUseCase> fetchAWSOccupationListUseCaseProvider,
      Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider,
      Provider<UpdateProductProposalUseCase> updateProductProposalUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider, Provider<Gson> gsonProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider) {
    // The assignments mirror the parameter list one for one. A null provider is accepted here and
    // fails only later, when provideOnboardDocumentViewModel calls get() on it and throws
    // NullPointerException.
    this.module = module;
    this.preLoginUseCaseProvider = preLoginUseCaseProvider;
    this.preMenuUseCaseProvider = preMenuUseCaseProvider;
    this.checkUserTokenUseCaseProvider = checkUserTokenUseCaseProvider;
    this.encryptionUseCaseProvider = encryptionUseCaseProvider;
    this.awsToggleUseCaseProvider = awsToggleUseCaseProvider;
    this.fetchOnboardFlowUseCaseProvider = fetchOnboardFlowUseCaseProvider;
    this.setScreenFlowUseCaseProvider = setScreenFlowUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateUserDocumentUseCaseProvider = updateUserDocumentUseCaseProvider;
    this.updateCompanyDocumentUseCaseProvider = updateCompanyDocumentUseCaseProvider;
    this.updateUserLastFlowUseCaseProvider = updateUserLastFlowUseCaseProvider;
    this.clearOnboardUserDataUseCaseProvider = clearOnboardUserDataUseCaseProvider;
    this.fetchAWSEnrichmentUseCaseProvider = fetchAWSEnrichmentUseCaseProvider;
    this.setNonClientEnrichmentDataUseCaseProvider = setNonClientEnrichmentDataUseCaseProvider;
    this.fetchAWSOccupationListUseCaseProvider = fetchAWSOccupationListUseCaseProvider;
    this.updateOnboardingIdUseCaseProvider = updateOnboardingIdUseCaseProvider;
    this.updateProductProposalUseCaseProvider = updateProductProposalUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.gsonProvider = gsonProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
  }

  /**
   * Fulfils the Provider contract; it adds nothing beyond provideOnboardDocumentViewModel.
   */
  @Override
  public OnboardDocumentViewModel get() {
    return provideOnboardDocumentViewModel();
  }

  /**
   * Java evaluates arguments left to right, so the providers are read in field order, from
   * preLoginUseCaseProvider to awsTogglesFacadeProvider. If, say, the ninth provider
   * (getOnboardUserDataUseCaseProvider) throws, the first eight have already been read, the twelve
   * after it are not, and the module method is never called.
   */
  public OnboardDocumentViewModel provideOnboardDocumentViewModel() {
    // The module is the only argument not taken from a provider. Whether repeated calls yield the
    // same use case objects depends on how each provider is scoped, which this class does not
    // control.
    return proxyProvideOnboardDocumentViewModel(module, preLoginUseCaseProvider.get(), preMenuUseCaseProvider.get(), checkUserTokenUseCaseProvider.get(), encryptionUseCaseProvider.get(), awsToggleUseCaseProvider.get(), fetchOnboardFlowUseCaseProvider.get(), setScreenFlowUseCaseProvider.get(), getNextScreenUseCaseProvider.get(), getOnboardUserDataUseCaseProvider.get(), updateUserDocumentUseCaseProvider.get(), updateCompanyDocumentUseCaseProvider.get(), updateUserLastFlowUseCaseProvider.get(), clearOnboardUserDataUseCaseProvider.get(), fetchAWSEnrichmentUseCaseProvider.get(), setNonClientEnrichmentDataUseCaseProvider.get(), fetchAWSOccupationListUseCaseProvider.get(), updateOnboardingIdUseCaseProvider.get(), updateProductProposalUseCaseProvider.get(), onboardSessionProvider.get(), gsonProvider.get(), awsTogglesFacadeProvider.get());
  }

  /**
   * Static equivalent of the constructor with the identical parameter list; like the constructor,
   * it reads no provider.
   */
  public static OnboardDocumentModule_ProvidesOnboardDocumentViewModelFactory create(
      OnboardDocumentModule module, Provider<PreLoginUseCase> preLoginUseCaseProvider,
      Provider<PreMenuUseCase> preMenuUseCaseProvider,
      Provider<CheckUserTokenUseCase> checkUserTokenUseCaseProvider,
      Provider<EncryptionUseCase> encryptionUseCaseProvider,
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<FetchOnboardFlowUseCase> fetchOnboardFlowUseCaseProvider,
      Provider<SetScreenFlowUseCase> setScreenFlowUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateUserDocumentUseCase> updateUserDocumentUseCaseProvider,
      Provider<UpdateCompanyDocumentUseCase> updateCompanyDocumentUseCaseProvider,
      Provider<UpdateUserLastFlowUseCase> updateUserLastFlowUseCaseProvider,
      Provider<ClearOnboardUserDataUseCase> clearOnboardUserDataUseCaseProvider,
      Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCaseProvider,
      Provider<SetNonClientEnrichmentDataUseCase> setNonClientEnrichmentDataUseCaseProvider,
      Provider<FetchAWSOccupationListUseCase> fetchAWSOccupationListUseCaseProvider,
      Provider<UpdateOnboardingIdUseCase> updateOnboardingIdUseCaseProvider,
      Provider<UpdateProductProposalUseCase> updateProductProposalUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider, Provider<Gson> gsonProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider) {
    // Returns a new factory on each call; two factories built from the same providers share those
    // providers but no state of their own.
    return new OnboardDocumentModule_ProvidesOnboardDocumentViewModelFactory(module, preLoginUseCaseProvider, preMenuUseCaseProvider, checkUserTokenUseCaseProvider, encryptionUseCaseProvider, awsToggleUseCaseProvider, fetchOnboardFlowUseCaseProvider, setScreenFlowUseCaseProvider, getNextScreenUseCaseProvider, getOnboardUserDataUseCaseProvider, updateUserDocumentUseCaseProvider, updateCompanyDocumentUseCaseProvider, updateUserLastFlowUseCaseProvider, clearOnboardUserDataUseCaseProvider, fetchAWSEnrichmentUseCaseProvider, setNonClientEnrichmentDataUseCaseProvider, fetchAWSOccupationListUseCaseProvider, updateOnboardingIdUseCaseProvider, updateProductProposalUseCaseProvider, onboardSessionProvider, gsonProvider, awsTogglesFacadeProvider);
  }

  /**
   * Static so that code already holding all twenty-one values can build the view model without
   * providers. A null from the module method results in NullPointerException instead of a returned
   * null, and null arguments are passed on to the module without being checked.
   */
  public static OnboardDocumentViewModel proxyProvideOnboardDocumentViewModel(
      OnboardDocumentModule instance, PreLoginUseCase preLoginUseCase,
      PreMenuUseCase preMenuUseCase, CheckUserTokenUseCase checkUserTokenUseCase,
      EncryptionUseCase encryptionUseCase, AwsToggleUseCase awsToggleUseCase,
      FetchOnboardFlowUseCase fetchOnboardFlowUseCase, SetScreenFlowUseCase setScreenFlowUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateUserDocumentUseCase updateUserDocumentUseCase,
      UpdateCompanyDocumentUseCase updateCompanyDocumentUseCase,
      UpdateUserLastFlowUseCase updateUserLastFlowUseCase,
      ClearOnboardUserDataUseCase clearOnboardUserDataUseCase,
      FetchAWSEnrichmentUseCase fetchAWSEnrichmentUseCase,
      SetNonClientEnrichmentDataUseCase setNonClientEnrichmentDataUseCase,
      FetchAWSOccupationListUseCase fetchAWSOccupationListUseCase,
      UpdateOnboardingIdUseCase updateOnboardingIdUseCase,
      UpdateProductProposalUseCase updateProductProposalUseCase, OnboardSession onboardSession,
      Gson gson, AwsTogglesFacade awsTogglesFacade) {
    // Arguments are passed in the order that providesOnboardDocumentViewModel declares them, which
    // is the same order as the fields above. The result passes through
    // Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(
        instance.providesOnboardDocumentViewModel(preLoginUseCase, preMenuUseCase, checkUserTokenUseCase, encryptionUseCase, awsToggleUseCase, fetchOnboardFlowUseCase, setScreenFlowUseCase, getNextScreenUseCase, getOnboardUserDataUseCase, updateUserDocumentUseCase, updateCompanyDocumentUseCase, updateUserLastFlowUseCase, clearOnboardUserDataUseCase, fetchAWSEnrichmentUseCase, setNonClientEnrichmentDataUseCase, fetchAWSOccupationListUseCase, updateOnboardingIdUseCase, updateProductProposalUseCase, onboardSession, gson, awsTogglesFacade));
  }
}
