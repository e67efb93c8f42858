/*
 * Provides a ProfilePictureRepository that needs both a ServiceApiBuilder and a
 * SecureStorageContract. The constructor captures providers for the two, and get() resolves them.
 * The values go in that order to the static provideProfilePictureRepository, which forwards to the
 * module and null-checks the result.
 */
package com.daldadex.iti.di;

import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract;
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder;

import com.daldadex.iti.features.profilepicture.domain.repository.ProfilePictureRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UnifiedDataModule_ProvidesProfilePictureRepositoryFactory implements Factory<ProfilePictureRepository> {
  private final Provider<ServiceApiBuilder> serviceApiBuilderProvider;

  /**
   * Secure storage contract provider, resolved after the service builder on each get().
   */
  private final Provider<SecureStorageContract> contractProvider;

  public UnifiedDataModule_ProvidesProfilePictureRepositoryFactory(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<SecureStorageContract> contractProvider) {
    this.serviceApiBuilderProvider = serviceApiBuilderProvider;
    this.contractProvider = contractProvider;
  }

  @Override
  public ProfilePictureRepository get() {
    // No caching here: a second get() resolves both providers and calls the module again.
    return provideProfilePictureRepository(serviceApiBuilderProvider.get(), contractProvider.get());
  }

  /**
   * Static counterpart of the constructor; each call allocates a new factory around the given
   * providers.
   */
  public static UnifiedDataModule_ProvidesProfilePictureRepositoryFactory create(
      Provider<ServiceApiBuilder> serviceApiBuilderProvider,
      Provider<SecureStorageContract> contractProvider) {
    return new UnifiedDataModule_ProvidesProfilePictureRepositoryFactory(serviceApiBuilderProvider, contractProvider);
  }

  /**
   * Parameter order must match UnifiedDataModule.provideProfilePictureRepository; the module
   * result passes through Preconditions.checkNotNullFromProvides.
   */
  public static ProfilePictureRepository provideProfilePictureRepository(
      ServiceApiBuilder serviceApiBuilder, SecureStorageContract contract) {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideProfilePictureRepository(serviceApiBuilder, contract));
  }
}
