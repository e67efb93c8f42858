/*
 * Supplies BlockingImageProcessor instances for dependency injection: get delegates to
 * newInstance, which wraps the ImageProcessorFactory from the injected provider, while the static
 * create wraps a factory passed in directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.ImageProcessorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BlockingImageProcessorFactory implements Factory<BlockingImageProcessor> {
  private Provider<ImageProcessorFactory> provider;

  @Override
  public BlockingImageProcessor get() {
    return newInstance();
  }

  public BlockingImageProcessor newInstance() {
    return new BlockingImageProcessor(provider.get());
  }

  public static BlockingImageProcessor create(ImageProcessorFactory processorFactory) {
    return new BlockingImageProcessor(processorFactory);
  }
}
