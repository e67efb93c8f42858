/*
 * Dagger factory for PostRevokeOperationViewModel. It holds providers for a
 * GetInstitutionThumbUseCase and a CoroutineDispatcher. Each get call resolves both providers and
 * hands them to the static provide method, which calls the constructor with the use case first and
 * the dispatcher second.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog;

import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PostRevokeOperationViewModel_Factory implements Factory<PostRevokeOperationViewModel> {
  private Provider<GetInstitutionThumbUseCase> getInstitutionThumbUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  public PostRevokeOperationViewModel_Factory(
      Provider<GetInstitutionThumbUseCase> getInstitutionThumbUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getInstitutionThumbUseCaseProvider = getInstitutionThumbUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PostRevokeOperationViewModel get() {
    // The providers are resolved again on every get call, so each call builds a new view model.
    // The dependencies inside it are shared only if their providers are scoped.
    return provide(getInstitutionThumbUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static PostRevokeOperationViewModel provide(GetInstitutionThumbUseCase getInstitutionThumbUseCase,
      CoroutineDispatcher dispatcher) {
    return new PostRevokeOperationViewModel(getInstitutionThumbUseCase, dispatcher);
  }
}
