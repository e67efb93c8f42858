/*
 * Provides the SDKLocationManager that ConsentModule returns from sdkLocationManager. create or
 * the constructor stores the module. get and provide call the static proxy, which asks the module
 * on every call.
 */
package com.daldadex.iti.features.consent.di;

import br.com.daldadex.iti.geolocation.core.SDKLocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConsentModule_ProvideSdkLocationManagerFactory implements Factory<SDKLocationManager> {
  private final ConsentModule consentModule;

  @Override
  public SDKLocationManager get() {
    return provide();
  }

  public ConsentModule_ProvideSdkLocationManagerFactory(ConsentModule consentModule) {
    this.consentModule = consentModule;
  }

  public static ConsentModule_ProvideSdkLocationManagerFactory create(
      ConsentModule consentModule) {
    return new ConsentModule_ProvideSdkLocationManagerFactory(consentModule);
  }

  public SDKLocationManager provide() {
    return proxySdkLocationManager(consentModule);
  }

  public static SDKLocationManager proxySdkLocationManager(ConsentModule instance) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException at
    // provision time.
    return Preconditions.checkNotNullFromProvides(instance.sdkLocationManager());
  }
}
