/*
 * Supplies ProfilePictureRepository from a ServiceApiBuilder and a SecureStorageContract. Both are
 * fetched from their providers on each get() and passed to the module's
 * provideProfilePictureRepository. It is the only factory in this set that takes both the builder
 * and the storage contract.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_Companion_ProvidesProfilePictureRepositoryFactory implements Factory<ProfilePictureRepository> {
  private Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  private Provider<SecureStorageContract> secureStorageContractProvider;

  /**
   * Argument order, builder then contract, matches the module method.
   */
  public UnifiedDataModule_Companion_ProvidesProfilePictureRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<SecureStorageContract> secureStorageContractProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.secureStorageContractProvider = secureStorageContractProvider;
  }

  @Override
  public ProfilePictureRepository get() {
    return getProfilePictureRepository();
  }

  public ProfilePictureRepository getProfilePictureRepository() {
    // Both providers are resolved on every call; the factory keeps no built repository.
    return provideProfilePictureRepository(serviceApiBuilderProvider.get(), secureStorageContractProvider.get());
  }

  public static ProfilePictureRepository provideProfilePictureRepository(
      ServiceApiBuilder serviceApiBuilder, SecureStorageContract secureStorageContract) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(UnifiedDataModule.Companion.provideProfilePictureRepository(serviceApiBuilder, secureStorageContract));
  }
}
