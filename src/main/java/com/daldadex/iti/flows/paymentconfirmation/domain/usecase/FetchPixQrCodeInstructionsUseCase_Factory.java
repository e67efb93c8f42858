/*
 * Creates a FetchPixQrCodeInstructionsUseCase from a repository that turns
 * FetchPixQrCodeInstructionsParams into an Either of Failure or PixQrCodeResponse, plus a mapper
 * from PixQrCodeResponse to PaymentDTO. The two dependencies come from separate providers and are
 * handed straight to the constructor, with no module method between them.
 */
package com.daldadex.iti.flows.paymentconfirmation.domain.usecase;

import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO;

import com.daldadex.iti.core.functional.Either;
import com.daldadex.iti.core.mapper.Mapper;
import com.daldadex.iti.core.repository.Repository;
import com.daldadex.iti.flows.paymentconfirmation.data.FetchPixQrCodeInstructionsParams;
import com.daldadex.iti.flows.paymentconfirmation.domain.PixQrCodeResponse;
import com.daldadex.iti.flows.paymentconfirmation.domain.network.Failure;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchPixQrCodeInstructionsUseCase_Factory implements Factory<FetchPixQrCodeInstructionsUseCase> {
  private Provider<Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>>> repositoryProvider;

  /**
   * Supplies the conversion from the fetched response type to PaymentDTO, and its generic types
   * must match the constructor's second parameter for the call below to compile.
   */
  private Provider<Mapper<PixQrCodeResponse, PaymentDTO>> mapperProvider;

  public FetchPixQrCodeInstructionsUseCase_Factory(
      Provider<Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>>> repositoryProvider,
      Provider<Mapper<PixQrCodeResponse, PaymentDTO>> mapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  public static FetchPixQrCodeInstructionsUseCase_Factory create(
      Provider<Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>>> repositoryProvider,
      Provider<Mapper<PixQrCodeResponse, PaymentDTO>> mapperProvider) {
    return new FetchPixQrCodeInstructionsUseCase_Factory(repositoryProvider, mapperProvider);
  }

  @Override
  public FetchPixQrCodeInstructionsUseCase get() {
    // The repository and then the mapper are pulled on each call and a new use case is built, so
    // any sharing of them depends only on how those providers are scoped.
    return newInstance(repositoryProvider.get(), mapperProvider.get());
  }

  public static FetchPixQrCodeInstructionsUseCase newInstance(
      Repository<FetchPixQrCodeInstructionsParams, Either<Failure, PixQrCodeResponse>> repository,
      Mapper<PixQrCodeResponse, PaymentDTO> mapper) {
    return new FetchPixQrCodeInstructionsUseCase(repository, mapper);
  }
}
