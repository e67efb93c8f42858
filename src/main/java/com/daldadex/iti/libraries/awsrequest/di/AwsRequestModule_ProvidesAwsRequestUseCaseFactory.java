/*
 * Produces an AwsToggleUseCase by passing an AwsRequestRepository from its provider to the
 * module's createUseCase. The module instance is fixed at construction, while repositoryProvider
 * is asked on every get(), so the use case receives whatever instance that provider hands out each
 * time. create and the public constructor build the same factory from the same two arguments.
 */
package com.daldadex.iti.libraries.awsrequest.di;

import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AwsRequestModule_ProvidesAwsRequestUseCaseFactory implements Factory<AwsToggleUseCase> {
  private final AwsRequestModule module;

  private final Provider<AwsRequestRepository> repositoryProvider;

  public AwsRequestModule_ProvidesAwsRequestUseCaseFactory(AwsRequestModule module,
      Provider<AwsRequestRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AwsToggleUseCase get() {
    return proxyProvidesAwsRequestUseCase(module, repositoryProvider.get());
  }

  public static AwsRequestModule_ProvidesAwsRequestUseCaseFactory create(AwsRequestModule module,
      Provider<AwsRequestRepository> repositoryProvider) {
    return new AwsRequestModule_ProvidesAwsRequestUseCaseFactory(module, repositoryProvider);
  }

  public static AwsToggleUseCase proxyProvidesAwsRequestUseCase(AwsRequestModule instance,
      AwsRequestRepository repository) {
    // The result of createUseCase passes through Preconditions.checkNotNullFromProvides. The method name and the returned
    // AwsToggleUseCase differ, so search by type when tracing it.
    return Preconditions.checkNotNullFromProvides(instance.createUseCase(repository));
  }
}
