/*
 * Exposes MultiValidationEngineFactoryImpl under the MultiValidationEngineFactory type through the
 * module's provideExtractionGateway. The instance path resolves the implementation from its
 * provider on each call, and the static path receives it directly. Both reject a null module
 * result with Dagger's Preconditions, which throws NullPointerException carrying the fixed
 * message.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.MultiValidationEngineFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.MultiValidationEngineFactoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExtractionGatewayFactory implements Factory<MultiValidationEngineFactory> {
  private IdExtractionModule module;
  private Provider<MultiValidationEngineFactoryImpl> validationEngineFactoryProvider;

  @Override
  public MultiValidationEngineFactory get() {
  return createExtractionGateway();
  }

  public MultiValidationEngineFactory createExtractionGateway() {
  MultiValidationEngineFactory object = module.provideExtractionGateway(validationEngineFactoryProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MultiValidationEngineFactory provideExtractionGateway( IdExtractionModule module,
     MultiValidationEngineFactoryImpl validationEngineFactory) {
// Checks the module's result inline rather than through a local, with the same null behavior as
// createExtractionGateway().
return Preconditions.checkNotNull(module.provideExtractionGateway(validationEngineFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
