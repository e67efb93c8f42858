/*
 * Builds GetMgmContentUseCase from an MgmRepository and an AccountCharonRepository. get() takes
 * one of each from its providers and passes them to newInstance, which calls the constructor.
 * create() only wraps the two providers.
 */
package com.elrerix.mgm.domain.usecase;

import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository;
import com.elrerix.mgm.domain.repository.MgmRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GetMgmContentUseCase_Factory implements Factory<GetMgmContentUseCase> {
  private final Provider<MgmRepository> repositoryProvider;

  private final Provider<AccountCharonRepository> accountRespositoryProvider;

  public GetMgmContentUseCase_Factory(Provider<MgmRepository> repositoryProvider, Provider<AccountCharonRepository> accountRespositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.accountRespositoryProvider = accountRespositoryProvider;
  }

  @Override
  public GetMgmContentUseCase get() {
    // The factory keeps no instance, so each call constructs a new use case around whatever the
    // providers return at that moment.
    return newInstance(repositoryProvider.get(), accountRespositoryProvider.get());
  }

  public static GetMgmContentUseCase_Factory create(Provider<MgmRepository> repositoryProvider, Provider<AccountCharonRepository> accountRespositoryProvider) {
    return new GetMgmContentUseCase_Factory(repositoryProvider, accountRespositoryProvider);
  }

  /**
   * Static, so a component that already holds both repositories can build the use case without a
   * factory instance.
   */
  public static GetMgmContentUseCase newInstance(MgmRepository repository, AccountCharonRepository accountRespository) {
    return new GetMgmContentUseCase(repository, accountRespository);
  }
}
