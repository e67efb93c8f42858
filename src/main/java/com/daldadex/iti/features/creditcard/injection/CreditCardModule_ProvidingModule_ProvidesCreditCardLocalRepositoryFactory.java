/*
 * Supplies the CreditCardLocalRepository: get() resolves a SecureStorageContract from
 * contractProvider and passes it, along with the module, to the static method, which calls
 * provideCreditCardLocalRepository and refuses a null repository.
 */
package com.daldadex.iti.features.creditcard.injection;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CreditCardModule_ProvidingModule_ProvidesCreditCardLocalRepositoryFactory implements Factory<CreditCardLocalRepository> {
  private CreditCardModule.ProvidingModule module;

  private Provider<SecureStorageContract> contractProvider;

  @Override
  public CreditCardLocalRepository get() {
    // contractProvider is queried on each get(), so this factory does not store the contract
    // itself.
    return provideCreditCardLocalRepository(module, contractProvider.get());
  }

  public static CreditCardLocalRepository provideCreditCardLocalRepository(CreditCardModule.ProvidingModule instance,
      SecureStorageContract contract) {
    // checkNotNullFromProvides throws NullPointerException if the module returns a null
    // repository.
    return Preconditions.checkNotNullFromProvides(instance.provideCreditCardLocalRepository(contract));
  }
}
