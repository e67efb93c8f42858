/*
 * Supplies BarcodeDataExtractor instances for dependency injection: get delegates to newInstance,
 * which takes the settings from the injected provider, while the static create builds an extractor
 * from settings passed in directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.settings.ExtractionSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BarcodeDataExtractorFactory implements Factory<BarcodeDataExtractor> {
  private Provider<ExtractionSettings> provider;

  @Override
  public BarcodeDataExtractor get() {
    return newInstance();
  }

  public BarcodeDataExtractor newInstance() {
    return new BarcodeDataExtractor(provider.get());
  }

  public static BarcodeDataExtractor create(ExtractionSettings settings) {
    return new BarcodeDataExtractor(settings);
  }
}
