/*
 * Builds GetLocalTipsUseCase for Dagger from a Provider of OnboardLocalJsonRepository, the local
 * JSON store rather than the network repository. get() resolves it per call and newInstance
 * constructs the use case.
 */
package com.daldadex.iti.common.domain.onboard.usecase.tips;

import com.daldadex.iti.common.domain.onboard.OnboardLocalJsonRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetLocalTipsUseCase_Factory implements Factory<GetLocalTipsUseCase> {
  private final Provider<OnboardLocalJsonRepository> repositoryProvider;

  public GetLocalTipsUseCase_Factory(Provider<OnboardLocalJsonRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLocalTipsUseCase get() {
    // A new use case each call.
    return newInstance(repositoryProvider.get());
  }

  public static GetLocalTipsUseCase_Factory create(Provider<OnboardLocalJsonRepository> repositoryProvider) {
    return new GetLocalTipsUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction from a given local repository.
   */
  public static GetLocalTipsUseCase newInstance(OnboardLocalJsonRepository repository) {
    return new GetLocalTipsUseCase(repository);
  }
}
