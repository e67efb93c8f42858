/*
 * Builds a FetchLimitsValidateUseCase by handing it a repository that maps
 * FetchLimitsValidateParams to an Either of Failure or LimitsValidateResponse. Unlike the
 * module-backed factories, it calls the constructor directly, so no null check is applied to the
 * result.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.FetchLimitsValidateParams;
import com.daldadex.iti.flows.paymentconfirmation.domain.LimitsValidateResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchLimitsValidateUseCase_Factory implements Factory<FetchLimitsValidateUseCase> {
  private Provider<Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>>> repositoryProvider;

  public FetchLimitsValidateUseCase_Factory(
      Provider<Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>>> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchLimitsValidateUseCase_Factory create(
      Provider<Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>>> repositoryProvider) {
    return new FetchLimitsValidateUseCase_Factory(repositoryProvider);
  }

  @Override
  public FetchLimitsValidateUseCase get() {
    // The repository is resolved from its provider on each call, and newInstance uses new, so
    // every get() returns a separate use case instance.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Lets callers that already hold a repository build the use case without going through a
   * provider.
   */
  public static FetchLimitsValidateUseCase newInstance(
      Repository<FetchLimitsValidateParams, Either<Failure, LimitsValidateResponse>> repository) {
    return new FetchLimitsValidateUseCase(repository);
  }
}
