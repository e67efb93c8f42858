/*
 * Supplies a PrepaidIsBalanceVisibleUseCase to Dagger by handing a PrepaidRepository from its
 * provider to the module's providesIsBalanceVisibleUseCase. get() delegates to
 * createIsBalanceVisibleUseCase(), which resolves the repository and calls the static
 * provideIsBalanceVisibleUseCase. Code that already has a repository can call the static form
 * directly. Each get() resolves the repository again and calls the module again.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidIsBalanceVisibleUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidesIsBalanceVisibleUseCaseFactory implements Factory {
  private PrepaidModule.ProvidingModule providingModule;

  /**
   * Repository source, resolved only when a use case is created.
   */
  private Provider<PrepaidRepository> repositoryProvider;

  public PrepaidModule_ProvidingModule_ProvidesIsBalanceVisibleUseCaseFactory(
      PrepaidModule.ProvidingModule providingModule,
      Provider<PrepaidRepository> repositoryProvider) {
    this.providingModule = providingModule;
    this.repositoryProvider = repositoryProvider;
  }

  public static PrepaidModule_ProvidingModule_ProvidesIsBalanceVisibleUseCaseFactory create(
      PrepaidModule.ProvidingModule providingModule,
      Provider<PrepaidRepository> repositoryProvider) {
    return new PrepaidModule_ProvidingModule_ProvidesIsBalanceVisibleUseCaseFactory(providingModule, repositoryProvider);
  }

  @Override
  public Object get() {
    return createIsBalanceVisibleUseCase();
  }

  public PrepaidIsBalanceVisibleUseCase createIsBalanceVisibleUseCase() {
    return provideIsBalanceVisibleUseCase(providingModule, repositoryProvider.get());
  }

  public static PrepaidIsBalanceVisibleUseCase provideIsBalanceVisibleUseCase(PrepaidModule.ProvidingModule providingModule, PrepaidRepository repository) {
    // checkNotNull converts a null module result into NullPointerException.
    return Preconditions.checkNotNull(providingModule.providesIsBalanceVisibleUseCase(repository));
  }
}
