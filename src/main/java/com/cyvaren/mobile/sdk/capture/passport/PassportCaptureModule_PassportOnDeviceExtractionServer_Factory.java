/*
 * Builds a PassportCaptureModule.PassportOnDeviceExtractionServer in two steps. It constructs the
 * server from a Context, then sets its IIdExtractor through OnDeviceExtractionServerInjector. Each
 * get() produces a new server with a freshly fetched extractor.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import android.content.Context;

import com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice.OnDeviceExtractionServerInjector;
import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PassportCaptureModule_PassportOnDeviceExtractionServer_Factory implements Factory {
  private Provider<Context> contextProvider;

  private Provider<IIdExtractor> idExtractorProvider;

  @Override
  public Object get() {
    return newPassportOnDeviceExtractionServer();
  }

  public PassportCaptureModule.PassportOnDeviceExtractionServer newPassportOnDeviceExtractionServer() {
    PassportCaptureModule.PassportOnDeviceExtractionServer instance = new PassportCaptureModule.PassportOnDeviceExtractionServer(contextProvider.get());
    // The extractor is set only after construction, so it is not yet present while the server's
    // constructor runs.
    OnDeviceExtractionServerInjector.injectIdExtractor(instance, idExtractorProvider.get());
    return instance;
  }

  /**
   * create() only constructs the server, so its result has no IIdExtractor set by this factory.
   */
  public static PassportCaptureModule.PassportOnDeviceExtractionServer create(Context context) {
    return new PassportCaptureModule.PassportOnDeviceExtractionServer(context);
  }
}
