/*
 * Builds a PerformPaymentUseCase around a repository that maps EffectuatePaymentParams to an
 * Either whose left side is a PerformTransactionState and whose right side is a
 * PerformTransactionResponse. get() resolves the repository and constructs a new use case each
 * time, while create and newInstance offer the provider-based and direct forms.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.EffectuatePaymentParams;
import com.daldadex.iti.flows.paymentconfirmation.data.models.PerformTransactionResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.PerformTransactionState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerformPaymentUseCase_Factory implements Factory<PerformPaymentUseCase> {
  private Provider<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> repositoryProvider;

  public PerformPaymentUseCase_Factory(
      Provider<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static PerformPaymentUseCase_Factory create(
      Provider<Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>>> repositoryProvider) {
    return new PerformPaymentUseCase_Factory(repositoryProvider);
  }

  @Override
  public PerformPaymentUseCase get() {
    // The repository provider is consulted on every call, so the use cases handed out share a
    // repository only if that provider is scoped to do so.
    return newInstance(repositoryProvider.get());
  }

  public static PerformPaymentUseCase newInstance(
      Repository<EffectuatePaymentParams, Either<PerformTransactionState, PerformTransactionResponse>> repository) {
    return new PerformPaymentUseCase(repository);
  }
}
