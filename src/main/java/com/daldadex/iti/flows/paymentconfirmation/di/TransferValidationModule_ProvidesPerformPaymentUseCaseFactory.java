/*
 * Builds the perform-payment use case around the payment repository typed as Repository of
 * EffectuatePaymentParams to Either of PerformTransactionState or PerformTransactionResponse. On
 * each get() the repository provider is resolved and the result is passed to the validation
 * module's providePerformPaymentUseCase method; the static variant makes the same call with an
 * already resolved repository.
 */
package com.daldadex.iti.flows.paymentconfirmation.di;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.EffectuatePaymentParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;
import com.daldadex.iti.flows.paymentconfirmation.domain.usecase.PerformPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferValidationModule_ProvidesPerformPaymentUseCaseFactory implements Factory<PerformPaymentUseCase> {
  private final TransferValidationModule module;

  /**
   * Dagger matches bindings by exact type, so this full generic type must equal the one the
   * repository binding produces; changing the type parameters on either side breaks the link.
   */
  private final Provider<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> repositoryProvider;

  public TransferValidationModule_ProvidesPerformPaymentUseCaseFactory(
      TransferValidationModule module,
      Provider<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PerformPaymentUseCase get() {
    return providePerformPaymentUseCase(module, repositoryProvider.get());
  }

  public static TransferValidationModule_ProvidesPerformPaymentUseCaseFactory create(
      TransferValidationModule module,
      Provider<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> repositoryProvider) {
    return new TransferValidationModule_ProvidesPerformPaymentUseCaseFactory(module, repositoryProvider);
  }

  public static PerformPaymentUseCase providePerformPaymentUseCase(
      TransferValidationModule module,
      Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>> repository) {
    // Throws NullPointerException when the module hands back null instead of a use case.
    return Preconditions.checkNotNullFromProvides(module.providePerformPaymentUseCase(repository));
  }
}
