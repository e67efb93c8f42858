/*
 * Builds an InstitutionRedirectViewModel for dependency injection by asking seven providers for
 * their use cases and passing them, in a fixed order, to the providesInstitutionRedirectViewModel
 * method of an InstitutionRedirectProvidingModule instance. The constructor or create stores the
 * module and the providers. get() then resolves every provider and delegates to the static
 * provideInstitutionRedirectViewModel, which rejects a null result. Nothing changes after
 * construction, and nothing is cached between calls.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.hybridflow.SendHybridFlowTrankingUseCase;
import br.com.daldadex.iti.feature.domain.usecase.institutionredirect.InstitutionRedirectUseCase;
import br.com.daldadex.iti.feature.domain.usecase.oauthvalidation.OAuthValidationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.resumedraft.ResumeDraftUseCase;
import br.com.daldadex.iti.feature.domain.usecase.updatedraftlist.UpdateDraftListUseCase;

import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.ui.redirect.InstitutionRedirectViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesInstitutionRedirectViewModelFactory implements Factory<InstitutionRedirectViewModel> {
  /**
   * The module instance whose providesInstitutionRedirectViewModel method builds the view model;
   * if it is null, get() fails with a NullPointerException when the method is called on it.
   */
  private final InstitutionRedirectModule.InstitutionRedirectProvidingModule module;

  /**
   * Providers are asked for their values only inside get(), never at construction, so a dependency
   * that cannot be built fails only when a view model is requested.
   */
  private final Provider<ResumeDraftUseCase> rduc0Provider;

  private final Provider<OAuthValidationUseCase> oavuc1Provider;

  private final Provider<InstitutionRedirectUseCase> iruc2Provider;

  private final Provider<UpdateDraftListUseCase> udluc3Provider;

  private final Provider<GetProductOriginUseCase> gpouc4Provider;

  private final Provider<SetProductOriginUseCase> spouc5Provider;

  private final Provider<SendHybridFlowTrankingUseCase> shftuc6Provider;

  public InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesInstitutionRedirectViewModelFactory(
      InstitutionRedirectModule.InstitutionRedirectProvidingModule module,
      Provider<ResumeDraftUseCase> rduc0Provider,
      Provider<OAuthValidationUseCase> oavuc1Provider,
      Provider<InstitutionRedirectUseCase> iruc2Provider,
      Provider<UpdateDraftListUseCase> udluc3Provider,
      Provider<GetProductOriginUseCase> gpouc4Provider,
      Provider<SetProductOriginUseCase> spouc5Provider,
      Provider<SendHybridFlowTrankingUseCase> shftuc6Provider) {
    this.module = module;
    this.rduc0Provider = rduc0Provider;
    this.oavuc1Provider = oavuc1Provider;
    this.iruc2Provider = iruc2Provider;
    this.udluc3Provider = udluc3Provider;
    this.gpouc4Provider = gpouc4Provider;
    this.spouc5Provider = spouc5Provider;
    this.shftuc6Provider = shftuc6Provider;
  }

  @Override
  public InstitutionRedirectViewModel get() {
    // Providers are resolved left to right in the module method's parameter order, and every call
    // resolves all seven again, so whether two view models share a use case depends on how each
    // provider behaves, not on this factory.
    return provideInstitutionRedirectViewModel(module, rduc0Provider.get(), oavuc1Provider.get(), iruc2Provider.get(), udluc3Provider.get(), gpouc4Provider.get(), spouc5Provider.get(), shftuc6Provider.get());
  }

  /**
   * Gives the same result as the constructor; the returned factory can be held and asked through
   * get() each time a view model is needed.
   */
  public static InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesInstitutionRedirectViewModelFactory create(
      InstitutionRedirectModule.InstitutionRedirectProvidingModule module,
      Provider<ResumeDraftUseCase> rduc0Provider,
      Provider<OAuthValidationUseCase> oavuc1Provider,
      Provider<InstitutionRedirectUseCase> iruc2Provider,
      Provider<UpdateDraftListUseCase> udluc3Provider,
      Provider<GetProductOriginUseCase> gpouc4Provider,
      Provider<SetProductOriginUseCase> spouc5Provider,
      Provider<SendHybridFlowTrankingUseCase> shftuc6Provider) {
    return new InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesInstitutionRedirectViewModelFactory(module, rduc0Provider, oavuc1Provider, iruc2Provider, udluc3Provider, gpouc4Provider, spouc5Provider, shftuc6Provider);
  }

  /**
   * Lets a caller that already holds resolved use cases skip the providers. The module's result
   * passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static InstitutionRedirectViewModel provideInstitutionRedirectViewModel(
      InstitutionRedirectModule.InstitutionRedirectProvidingModule instance,
      ResumeDraftUseCase rduc0, OAuthValidationUseCase oavuc1, InstitutionRedirectUseCase iruc2,
      UpdateDraftListUseCase udluc3, GetProductOriginUseCase gpouc4,
      SetProductOriginUseCase spouc5, SendHybridFlowTrankingUseCase shftuc6) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException here, so
    // a caller of get() never receives null.
    return Preconditions.checkNotNullFromProvides(instance.providesInstitutionRedirectViewModel(rduc0, oavuc1, iruc2, udluc3, gpouc4, spouc5, shftuc6));
  }
}
