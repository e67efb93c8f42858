/*
 * Supplies an OpenBankingUserConsentLocalRepository by resolving a SecureStorageContract from its
 * provider and passing it to the providesOpenBankingRepository method of an
 * InstitutionRedirectProvidingModule instance. get() delegates to the static
 * provideOpenBankingRepository, which takes no providers and can be called directly with a ready
 * storage object.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;

import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesOpenBankingRepositoryFactory implements Factory<OpenBankingUserConsentLocalRepository> {
  private final InstitutionRedirectModule.InstitutionRedirectProvidingModule module;

  private final Provider<SecureStorageContract> secureStorageContract0Provider;

  public InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesOpenBankingRepositoryFactory(
      InstitutionRedirectModule.InstitutionRedirectProvidingModule module,
      Provider<SecureStorageContract> secureStorageContract0Provider) {
    this.module = module;
    this.secureStorageContract0Provider = secureStorageContract0Provider;
  }

  @Override
  public OpenBankingUserConsentLocalRepository get() {
    // Each call resolves the storage provider again and asks the module again; this factory holds
    // no repository of its own, so any sharing depends on the provider and the module.
    return provideOpenBankingRepository(module, secureStorageContract0Provider.get());
  }

  public static InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesOpenBankingRepositoryFactory create(
      InstitutionRedirectModule.InstitutionRedirectProvidingModule module,
      Provider<SecureStorageContract> secureStorageContract0Provider) {
    return new InstitutionRedirectModule_InstitutionRedirectProvidingModule_ProvidesOpenBankingRepositoryFactory(module, secureStorageContract0Provider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw a NullPointerException, so no
   * consumer of the repository ever sees null.
   */
  public static OpenBankingUserConsentLocalRepository provideOpenBankingRepository(
      InstitutionRedirectModule.InstitutionRedirectProvidingModule instance,
      SecureStorageContract secureStorageContract0) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.providesOpenBankingRepository(secureStorageContract0));
  }
}
