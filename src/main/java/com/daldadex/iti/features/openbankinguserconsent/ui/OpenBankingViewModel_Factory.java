/*
 * Builds OpenBankingViewModel instances from three providers: a SaveSourceNameUseCase, a
 * GetHomeInformationUseCase and a CoroutineDispatcher. get resolves all three at call time and
 * passes them in constructor order to newInstance, which calls the view model constructor. The
 * class has no static create method, so callers build it through its public constructor.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui;

import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase;
import br.com.daldadex.iti.feature.domain.usecase.savesourcename.SaveSourceNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OpenBankingViewModel_Factory implements Factory<OpenBankingViewModel> {
  private Provider<SaveSourceNameUseCase> saveSourceNameUseCaseProvider;

  private Provider<GetHomeInformationUseCase> getHomeInformationUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public OpenBankingViewModel_Factory(Provider<SaveSourceNameUseCase> saveSourceNameUseCaseProvider,
      Provider<GetHomeInformationUseCase> getHomeInformationUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.saveSourceNameUseCaseProvider = saveSourceNameUseCaseProvider;
    this.getHomeInformationUseCaseProvider = getHomeInformationUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OpenBankingViewModel get() {
    // Arguments are fetched left to right, so the save use case is resolved before the home
    // information use case and the dispatcher.
    return newInstance(saveSourceNameUseCaseProvider.get(), getHomeInformationUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static OpenBankingViewModel newInstance(SaveSourceNameUseCase saveSourceNameUseCase,
      GetHomeInformationUseCase getHomeInformationUseCase, CoroutineDispatcher dispatcher) {
    return new OpenBankingViewModel(saveSourceNameUseCase, getHomeInformationUseCase, dispatcher);
  }
}
