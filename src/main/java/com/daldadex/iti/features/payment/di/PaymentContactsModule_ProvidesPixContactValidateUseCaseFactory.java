/*
 * Supplies a PixContactValidateUseCase by passing a PixKeyRepository, taken from its provider, to
 * PaymentContactsModule.providePixContactValidateUseCase. The graph builds the factory through
 * create and calls get. Code that already holds a module and a repository can call provideUseCase
 * directly and skip the provider.
 */
package com.daldadex.iti.features.payment.di;

import com.daldadex.iti.common.domain.pixkey.repository.PixKeyRepository;
import com.daldadex.iti.common.domain.pixkey.usecase.PixContactValidateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaymentContactsModule_ProvidesPixContactValidateUseCaseFactory implements Factory<PixContactValidateUseCase> {
  private final PaymentContactsModule module;

  private final Provider<PixKeyRepository> repositoryProvider;

  public PaymentContactsModule_ProvidesPixContactValidateUseCaseFactory(PaymentContactsModule module, Provider<PixKeyRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PixContactValidateUseCase get() {
    // The repository is fetched again on every call and nothing is cached here, so each get runs
    // the module method once more.
    return provideUseCase(module, repositoryProvider.get());
  }

  public static PaymentContactsModule_ProvidesPixContactValidateUseCaseFactory create(
      PaymentContactsModule module, Provider<PixKeyRepository> repositoryProvider) {
    return new PaymentContactsModule_ProvidesPixContactValidateUseCaseFactory(module, repositoryProvider);
  }

  public static PixContactValidateUseCase provideUseCase(PaymentContactsModule instance, PixKeyRepository repository) {
    // If the module method returns null, checkNotNullFromProvides throws instead of passing it on,
    // so get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePixContactValidateUseCase(repository));
  }
}
