/*
 * Supplies PrepaidDeliveryAddressVOMapper straight from PrepaidModule.ProvidingModule, with no
 * other inputs. get() forwards to the static provideDeliveryAddressVOMapper, which calls the
 * module's no-argument method and throws if it returns null. The mapper then feeds both the card
 * delivery-address and the person-address use case factories.
 */
package com.daldadex.iti.features.prepaid.di;

import com.daldadex.iti.features.prepaid.model.mapper.PrepaidDeliveryAddressVOMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrepaidModule_ProvidingModule_ProvidePrepaidDeliveryAddressVOMapperFactory implements Factory<PrepaidDeliveryAddressVOMapper> {
  private final PrepaidModule.ProvidingModule module;

  public PrepaidModule_ProvidingModule_ProvidePrepaidDeliveryAddressVOMapperFactory(
      PrepaidModule.ProvidingModule module) {
    this.module = module;
  }

  /**
   * Holds no state besides the module, so each call asks the module again.
   */
  @Override
  public PrepaidDeliveryAddressVOMapper get() {
    return provideDeliveryAddressVOMapper(module);
  }

  public static PrepaidModule_ProvidingModule_ProvidePrepaidDeliveryAddressVOMapperFactory create(
      PrepaidModule.ProvidingModule module) {
    return new PrepaidModule_ProvidingModule_ProvidePrepaidDeliveryAddressVOMapperFactory(module);
  }

  public static PrepaidDeliveryAddressVOMapper provideDeliveryAddressVOMapper(
      PrepaidModule.ProvidingModule instance) {
    return Preconditions.checkNotNull(instance.provideDeliveryAddressVOMapper());
  }
}
