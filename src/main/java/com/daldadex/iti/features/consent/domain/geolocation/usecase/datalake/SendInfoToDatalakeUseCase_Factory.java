/*
 * Builds SendInfoToDatalakeUseCase objects for injection from two providers, one for a
 * PostConsentDataLakeRepository and one for a Boolean flag. get() pulls a value from each provider
 * and hands both to newInstance, which calls the use case constructor. create() is a static
 * shortcut to the constructor. Nothing is cached, so every get() yields a new use case.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase.datalake;

import com.daldadex.iti.features.consent.data.geolocation.repository.PostConsentDataLakeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SendInfoToDatalakeUseCase_Factory implements Factory<SendInfoToDatalakeUseCase> {
  private final Provider<PostConsentDataLakeRepository> repositoryProvider;

  private final Provider<Boolean> needToSyncWithDatalakeProvider;

  public SendInfoToDatalakeUseCase_Factory(
      Provider<PostConsentDataLakeRepository> repositoryProvider,
      Provider<Boolean> needToSyncWithDatalakeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.needToSyncWithDatalakeProvider = needToSyncWithDatalakeProvider;
  }

  @Override
  public SendInfoToDatalakeUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is asked first. The
    // Boolean is then unboxed for newInstance's boolean parameter, so a null flag throws
    // NullPointerException before anything is constructed.
    return newInstance(repositoryProvider.get(), needToSyncWithDatalakeProvider.get());
  }

  public static SendInfoToDatalakeUseCase_Factory create(
      Provider<PostConsentDataLakeRepository> repositoryProvider,
      Provider<Boolean> needToSyncWithDatalakeProvider) {
    return new SendInfoToDatalakeUseCase_Factory(repositoryProvider, needToSyncWithDatalakeProvider);
  }

  public static SendInfoToDatalakeUseCase newInstance(PostConsentDataLakeRepository repository,
      boolean needToSyncWithDatalake) {
    return new SendInfoToDatalakeUseCase(repository, needToSyncWithDatalake);
  }
}
