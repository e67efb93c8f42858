/*
 * Builds a ConsentDraftViewModel on demand for Dagger. It holds the providing module and one
 * provider per use case, and each get() call asks every provider for an instance, hands them to
 * the module's provideConsentDraftViewModel and rejects a null result. The static create and
 * provideViewModel let callers build the factory, or the view model itself, without going through
 * an instance.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getdraftlist.GetDraftListUseCase;
import br.com.daldadex.iti.feature.domain.usecase.listconsentdraft.ListConsentDraftUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savedraftlist.SaveDraftListUseCase;

import com.daldadex.iti.features.openbankinguserconsent.model.usecase.GetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.model.usecase.SetProductOriginUseCase;
import com.daldadex.iti.features.openbankinguserconsent.ui.draft.ConsentDraftViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentDraftModule_ConsentDraftProvidingModule_ProvidesConsentDraftViewModelFactory implements Factory {
  /**
   * Module whose method actually constructs the view model; this class only gathers the arguments
   * for it.
   */
  private final ConsentDraftModule.ConsentDraftProvidingModule module;

  /**
   * Providers are stored rather than their values, so each get() resolves the use cases again;
   * whether that yields new or shared instances depends on how each provider is bound.
   */
  private final Provider<ListConsentDraftUseCase> listConsentDraftUseCaseProvider;

  private final Provider<SaveDraftListUseCase> saveDraftListUseCaseProvider;

  private final Provider<GetDraftListUseCase> getDraftListUseCaseProvider;

  private final Provider<GetProductOriginUseCase> getProductOriginUseCaseProvider;

  private final Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider;

  public ConsentDraftModule_ConsentDraftProvidingModule_ProvidesConsentDraftViewModelFactory(
      ConsentDraftModule.ConsentDraftProvidingModule module,
      Provider<ListConsentDraftUseCase> listConsentDraftUseCaseProvider,
      Provider<SaveDraftListUseCase> saveDraftListUseCaseProvider,
      Provider<GetDraftListUseCase> getDraftListUseCaseProvider,
      Provider<GetProductOriginUseCase> getProductOriginUseCaseProvider,
      Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider) {
    // References are stored as given with no null check; a null provider only shows up when get()
    // dereferences it.
    this.module = module;
    this.listConsentDraftUseCaseProvider = listConsentDraftUseCaseProvider;
    this.saveDraftListUseCaseProvider = saveDraftListUseCaseProvider;
    this.getDraftListUseCaseProvider = getDraftListUseCaseProvider;
    this.getProductOriginUseCaseProvider = getProductOriginUseCaseProvider;
    this.setProductOriginUseCaseProvider = setProductOriginUseCaseProvider;
  }

  @Override
  public ConsentDraftViewModel get() {
    return createViewModel();
  }

  /**
   * Providers are called left to right in parameter order (list, save, get draft list, get origin,
   * set origin), since Java evaluates arguments in that order; a provider that throws stops the
   * build before the module is called.
   */
  public ConsentDraftViewModel createViewModel() {
    return provideViewModel(
        module,
        listConsentDraftUseCaseProvider.get(),
        saveDraftListUseCaseProvider.get(),
        getDraftListUseCaseProvider.get(),
        getProductOriginUseCaseProvider.get(),
        setProductOriginUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor, with identical argument order; gives callers a static entry
   * point.
   */
  public static ConsentDraftModule_ConsentDraftProvidingModule_ProvidesConsentDraftViewModelFactory create(
      ConsentDraftModule.ConsentDraftProvidingModule module,
      Provider<ListConsentDraftUseCase> listConsentDraftUseCaseProvider,
      Provider<SaveDraftListUseCase> saveDraftListUseCaseProvider,
      Provider<GetDraftListUseCase> getDraftListUseCaseProvider,
      Provider<GetProductOriginUseCase> getProductOriginUseCaseProvider,
      Provider<SetProductOriginUseCase> setProductOriginUseCaseProvider) {
    return new ConsentDraftModule_ConsentDraftProvidingModule_ProvidesConsentDraftViewModelFactory(module, listConsentDraftUseCaseProvider, saveDraftListUseCaseProvider, getDraftListUseCaseProvider, getProductOriginUseCaseProvider, setProductOriginUseCaseProvider);
  }

  /**
   * Static so a caller holding ready-made use cases can build the view model directly;
   * Preconditions.checkNotNull throws NullPointerException if the module method returns null, so
   * get() never hands out null.
   */
  public static ConsentDraftViewModel provideViewModel(ConsentDraftModule.ConsentDraftProvidingModule module,
      ListConsentDraftUseCase listConsentDraftUseCase,
      SaveDraftListUseCase saveDraftListUseCase, GetDraftListUseCase getDraftListUseCase,
      GetProductOriginUseCase getProductOriginUseCase,
      SetProductOriginUseCase setProductOriginUseCase) {
    return Preconditions.checkNotNull(module.provideConsentDraftViewModel(listConsentDraftUseCase, saveDraftListUseCase, getDraftListUseCase, getProductOriginUseCase, setProductOriginUseCase));
  }
}
