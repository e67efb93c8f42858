/*
 * Supplies PhoneCarrierResponseMapper through Dagger's Factory. Because it holds no state, create
 * returns a new factory on each call and each get returns a newly built mapper.
 */
package com.daldadex.iti.data.recharge.cellphone;

import dagger.internal.Factory;

public final class PhoneCarrierResponseMapper_Factory implements Factory<PhoneCarrierResponseMapper> {
  public PhoneCarrierResponseMapper_Factory() {
  }

  @Override
  public PhoneCarrierResponseMapper get() {
    return newInstance();
  }

  public static PhoneCarrierResponseMapper_Factory create() {
    return new PhoneCarrierResponseMapper_Factory();
  }

  public static PhoneCarrierResponseMapper newInstance() {
    return new PhoneCarrierResponseMapper();
  }
}
