/*
 * Builds SendWayoutCaptureUseCase instances for Dagger. Each get call pulls a WayoutRepository
 * from the stored provider and hands it to newInstance, so every call yields a fresh use case.
 * create wraps a provider, while newInstance lets callers build a use case from a repository they
 * already hold.
 */
package com.daldadex.iti.features.wayout.domain;

import com.daldadex.iti.features.wayout.data.repository.WayoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendWayoutCaptureUseCase_Factory implements Factory<SendWayoutCaptureUseCase> {
  private final Provider<WayoutRepository> repositoryProvider;

  public SendWayoutCaptureUseCase_Factory(Provider<WayoutRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SendWayoutCaptureUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static SendWayoutCaptureUseCase_Factory create(
      Provider<WayoutRepository> repositoryProvider) {
    return new SendWayoutCaptureUseCase_Factory(repositoryProvider);
  }

  public static SendWayoutCaptureUseCase newInstance(WayoutRepository repository) {
    return new SendWayoutCaptureUseCase(repository);
  }
}
