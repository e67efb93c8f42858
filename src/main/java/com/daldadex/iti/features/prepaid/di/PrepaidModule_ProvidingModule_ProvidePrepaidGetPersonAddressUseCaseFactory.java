/*
 * Supplies PrepaidGetPersonAddressUseCase from PersonUseCase and PrepaidDeliveryAddressVOMapper.
 * The module and the two providers are kept at construction. get() resolves the person use case,
 * then the mapper, and forwards both to the static provideGetPersonAddressUseCase, which calls the
 * module and throws if it returns null. The result is one of the two inputs of the
 * delivery-address view model factory in this package.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.common.domain.person.usecase.PersonUseCase;
import com.daldadex.iti.features.prepaid.domain.usecase.PrepaidGetPersonAddressUseCase;
import com.daldadex.iti.features.prepaid.model.mapper.PrepaidDeliveryAddressVOMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidGetPersonAddressUseCaseFactory implements Factory<PrepaidGetPersonAddressUseCase> {
  private final PrepaidModule.ProvidingModule module;

  /**
   * The type comes from the common person domain package, not from the prepaid feature's packages.
   */
  private final Provider<PersonUseCase> personUseCaseProvider;

  private final Provider<PrepaidDeliveryAddressVOMapper> mapperProvider;

  public PrepaidModule_ProvidingModule_ProvidePrepaidGetPersonAddressUseCaseFactory(
      PrepaidModule.ProvidingModule module, Provider<PersonUseCase> personUseCaseProvider,
      Provider<PrepaidDeliveryAddressVOMapper> mapperProvider) {
    this.module = module;
    this.personUseCaseProvider = personUseCaseProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public PrepaidGetPersonAddressUseCase get() {
    return provideGetPersonAddressUseCase(module, personUseCaseProvider.get(), mapperProvider.get());
  }

  /**
   * Mirrors the constructor's arguments and order; a new factory is made on each call.
   */
  public static PrepaidModule_ProvidingModule_ProvidePrepaidGetPersonAddressUseCaseFactory create(
      PrepaidModule.ProvidingModule module, Provider<PersonUseCase> personUseCaseProvider,
      Provider<PrepaidDeliveryAddressVOMapper> mapperProvider) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidGetPersonAddressUseCaseFactory(module, personUseCaseProvider, mapperProvider);
  }

  /**
   * For callers that already hold both dependencies. The module's result passes through
   * Preconditions.checkNotNull before it is returned.
   */
  public static PrepaidGetPersonAddressUseCase provideGetPersonAddressUseCase(
      PrepaidModule.ProvidingModule instance, PersonUseCase personUseCase,
      PrepaidDeliveryAddressVOMapper mapper) {
    return Preconditions.checkNotNull(instance.provideGetPersonAddressUseCase(personUseCase, mapper));
  }
}
