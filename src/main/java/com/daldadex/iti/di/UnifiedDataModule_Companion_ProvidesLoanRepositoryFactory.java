/*
 * Supplies a LoanRepository by handing a ServiceApiBuilder, read from its provider on each get(),
 * to UnifiedDataModule.Companion.provideLoanRepository.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.loan.data.LoanRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesLoanRepositoryFactory implements Factory<LoanRepository> {
  private Provider<ServiceApiBuilder> apiBuilderProvider;

  public UnifiedDataModule_Companion_ProvidesLoanRepositoryFactory(
      Provider<ServiceApiBuilder> apiBuilderProvider) {
    this.apiBuilderProvider = apiBuilderProvider;
  }

  @Override
  public LoanRepository get() {
    return create();
  }

  public LoanRepository create() {
    return provideLoanRepository(apiBuilderProvider.get());
  }

  public static LoanRepository provideLoanRepository(ServiceApiBuilder apiBuilder) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideLoanRepository(apiBuilder));
  }
}
