/*
 * Supplies SentSharedDataViewModel by resolving a SentConsentManagementUseCase and a DebounceTask
 * from their providers and passing both to the providesSentSharedDataViewModel method of a
 * SentSharedDataProvidingModule instance. get() delegates to the static
 * provideSentSharedDataViewModel, which can also be called directly with ready dependencies.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.sentconsentmanagement.SentConsentManagementUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.components.timertask.DebounceTask;
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.sent.SentSharedDataViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagementConsentModule_SentSharedDataProvidingModule_ProvidesSentSharedDataViewModelFactory implements Factory<SentSharedDataViewModel> {
  private final ManagementConsentModule.SentSharedDataProvidingModule sentSharedDataProvidingModule;

  private final Provider<SentConsentManagementUseCase> scmuc1Provider;

  /**
   * Resolved on each get() call, so whether a DebounceTask instance is shared between view models
   * is decided by this provider, not by the factory.
   */
  private final Provider<DebounceTask> debounceTaskProvider;

  public ManagementConsentModule_SentSharedDataProvidingModule_ProvidesSentSharedDataViewModelFactory(
      ManagementConsentModule.SentSharedDataProvidingModule sentSharedDataProvidingModule,
      Provider<SentConsentManagementUseCase> scmuc1Provider,
      Provider<DebounceTask> debounceTaskProvider) {
    this.sentSharedDataProvidingModule = sentSharedDataProvidingModule;
    this.scmuc1Provider = scmuc1Provider;
    this.debounceTaskProvider = debounceTaskProvider;
  }

  @Override
  public SentSharedDataViewModel get() {
    // The use case is resolved before the DebounceTask, in the module method's parameter order;
    // the factory stores nothing it builds.
    return provideSentSharedDataViewModel(sentSharedDataProvidingModule, scmuc1Provider.get(), debounceTaskProvider.get());
  }

  public static ManagementConsentModule_SentSharedDataProvidingModule_ProvidesSentSharedDataViewModelFactory create(
      ManagementConsentModule.SentSharedDataProvidingModule sentSharedDataProvidingModule,
      Provider<SentConsentManagementUseCase> scmuc1Provider,
      Provider<DebounceTask> debounceTaskProvider) {
    return new ManagementConsentModule_SentSharedDataProvidingModule_ProvidesSentSharedDataViewModelFactory(sentSharedDataProvidingModule, scmuc1Provider, debounceTaskProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static SentSharedDataViewModel provideSentSharedDataViewModel(
      ManagementConsentModule.SentSharedDataProvidingModule instance,
      SentConsentManagementUseCase scmuc1, DebounceTask debounceTask) {
    // A null result makes checkNotNullFromProvides throw a NullPointerException, so a caller gets
    // either a view model or that exception.
    return Preconditions.checkNotNullFromProvides(instance.providesSentSharedDataViewModel(scmuc1, debounceTask));
  }
}
