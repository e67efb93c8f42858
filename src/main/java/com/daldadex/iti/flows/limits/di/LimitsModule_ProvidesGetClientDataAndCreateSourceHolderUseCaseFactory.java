/*
 * Builds a GetClientDataAndCreateSourceHolderUseCase for dependency injection by passing three use
 * cases to LimitsModule.provideGetClientDataAndCreateSourceHolderUseCase. The instance get() takes
 * one value from each provider, in the order client, bank-account DTO, source holder, and hands
 * them with the module to the static provideUseCase. Callers that already hold the three use cases
 * can call provideUseCase directly and skip the providers. create() only wraps the constructor, so
 * both ways of building the factory give the same result.
 */
package com.daldadex.iti.flows.limits.di;

import com.daldadex.iti.domain.account.usecases.CreateBankAccountDTOUseCase;
import com.daldadex.iti.domain.account.usecases.CreateSourceHolderUseCase;
import com.daldadex.iti.domain.account.usecases.GetClientUseCase;
import com.daldadex.iti.domain.limits.usecases.GetClientDataAndCreateSourceHolderUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LimitsModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory implements Factory<GetClientDataAndCreateSourceHolderUseCase> {
  /**
   * The module instance is held so that every get() reaches the same module object, whatever
   * configuration it carries.
   */
  private final LimitsModule module;

  private final Provider<GetClientUseCase> getClientUseCaseProvider;

  private final Provider<CreateBankAccountDTOUseCase> createBankAccountDTOUseCaseProvider;

  private final Provider<CreateSourceHolderUseCase> createSourceHolderUseCaseProvider;

  public LimitsModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory(LimitsModule module,
      Provider<GetClientUseCase> getClientUseCaseProvider,
      Provider<CreateBankAccountDTOUseCase> createBankAccountDTOUseCaseProvider,
      Provider<CreateSourceHolderUseCase> createSourceHolderUseCaseProvider) {
    this.module = module;
    this.getClientUseCaseProvider = getClientUseCaseProvider;
    this.createBankAccountDTOUseCaseProvider = createBankAccountDTOUseCaseProvider;
    this.createSourceHolderUseCaseProvider = createSourceHolderUseCaseProvider;
  }

  @Override
  public GetClientDataAndCreateSourceHolderUseCase get() {
    // Each call reads all three providers again and calls the module again, so whether the use
    // cases are shared between calls depends on how the injected providers are scoped.
    return provideUseCase(module, getClientUseCaseProvider.get(), createBankAccountDTOUseCaseProvider.get(), createSourceHolderUseCaseProvider.get());
  }

  public static LimitsModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory create(LimitsModule module,
      Provider<GetClientUseCase> getClientUseCaseProvider,
      Provider<CreateBankAccountDTOUseCase> createBankAccountDTOUseCaseProvider,
      Provider<CreateSourceHolderUseCase> createSourceHolderUseCaseProvider) {
    // Stores the providers as given and resolves nothing until get() is called.
    return new LimitsModule_ProvidesGetClientDataAndCreateSourceHolderUseCaseFactory(module, getClientUseCaseProvider, createBankAccountDTOUseCaseProvider, createSourceHolderUseCaseProvider);
  }

  /**
   * This static entry point works without a factory instance. The module's result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static GetClientDataAndCreateSourceHolderUseCase provideUseCase(LimitsModule module,
      GetClientUseCase gcuc, CreateBankAccountDTOUseCase cbadtouc,
      CreateSourceHolderUseCase cshuc) {
    return Preconditions.checkNotNull(module.provideGetClientDataAndCreateSourceHolderUseCase(gcuc, cbadtouc, cshuc));
  }
}
