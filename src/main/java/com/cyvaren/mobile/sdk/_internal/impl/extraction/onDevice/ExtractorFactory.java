/*
 * Builds an OnDeviceIdExtractor2 by taking one instance from each of three providers and passing
 * them to its constructor. get() just delegates to createExtractor(), and no module method or null
 * check sits in between.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.result.ResultSettings;
import com.cyvaren.mobile.sdk._internal.extraction.id.DocumentFieldFiller;
import com.cyvaren.mobile.sdk._internal.extraction.id.VrsDocumentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExtractorFactory implements Factory<OnDeviceIdExtractor2> {
  private Provider<VrsDocumentProvider> documentProviderProvider;

  private Provider<DocumentFieldFiller> fieldFillerProvider;

  private Provider<ResultSettings> resultSettingsProvider;

  @Override
  public OnDeviceIdExtractor2 get() {
    return createExtractor();
  }

  public OnDeviceIdExtractor2 createExtractor() {
   // The constructor takes the settings first, then the document provider, then the field filler,
   // which is not the order the fields are declared in.
   return new OnDeviceIdExtractor2(resultSettingsProvider.get(),documentProviderProvider.get(),fieldFillerProvider.get());
  }

}
