/*
 * Builds the ExtractionPipeline binding from DeviceInfo2. Each get() resolves the device info,
 * passes it to the module's provideExtractionPipeline and null-checks what comes back. The static
 * method applies the same module call to device info the caller already has.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.device.DeviceInfo2;
import com.cyvaren.mobile.sdk.engine.ExtractionPipeline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExtractionPipelineFactory implements Factory<ExtractionPipeline> {
  private IdExtractionModule module;

  private Provider<DeviceInfo2> deviceInfoProvider;

  @Override
  public ExtractionPipeline get() {
  return createExtractionPipeline();
  }

  public ExtractionPipeline createExtractionPipeline() {
  // Nothing is cached here, so a second get() calls both the provider and the module again.
  ExtractionPipeline object = module.provideExtractionPipeline(deviceInfoProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionPipeline provideExtractionPipeline( IdExtractionModule module,
       DeviceInfo2 deviceInfo) {
    ExtractionPipeline object = module.provideExtractionPipeline(deviceInfo);
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
