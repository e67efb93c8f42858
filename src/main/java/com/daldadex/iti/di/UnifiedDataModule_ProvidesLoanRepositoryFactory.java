/*
 * Supplies a LoanRepository by asking the ServiceApiBuilder provider for a builder on each get and
 * handing it to UnifiedDataModule.provideLoanRepository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.loan.data.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesLoanRepositoryFactory implements Factory<LoanRepository> {
  private final Provider<ServiceApiBuilder> builderProvider;

  public UnifiedDataModule_ProvidesLoanRepositoryFactory(Provider<ServiceApiBuilder> builderProvider) {
    this.builderProvider = builderProvider;
  }

  @Override
  public LoanRepository get() {
    return provideLoanRepository(builderProvider.get());
  }

  public static UnifiedDataModule_ProvidesLoanRepositoryFactory create(
      Provider<ServiceApiBuilder> builderProvider) {
    return new UnifiedDataModule_ProvidesLoanRepositoryFactory(builderProvider);
  }

  /**
   * Static, so code that already holds a builder can obtain the repository without a factory; a
   * null from the module throws NullPointerException.
   */
  public static LoanRepository provideLoanRepository(ServiceApiBuilder builder) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideLoanRepository(builder));
  }
}
