/*
 * Supplies the on-device IExtractionServer. It takes a
 * PassportCaptureModule.PassportOnDeviceExtractionServer from its provider and passes it through
 * the module's provideOnDeviceExtractionServer. A null result raises NullPointerException. The
 * static overload lets a caller supply the server itself.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import com.cyvaren.mobile.sdk._internal.extraction.IExtractionServer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PassportCaptureModule_GetOnDeviceExtractionServerFactory implements Factory {
  private PassportCaptureModule module;

  private Provider<PassportCaptureModule.PassportOnDeviceExtractionServer> serverProvider;

  @Override
  public Object get() {
    return provideOnDeviceExtractionServer();
  }

  public IExtractionServer provideOnDeviceExtractionServer() {
    return Preconditions.checkNotNull(module.provideOnDeviceExtractionServer(serverProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The server arrives as Object and is cast before the module sees it. Any other type throws
   * ClassCastException, while null passes the cast unchanged.
   */
  public static IExtractionServer provideOnDeviceExtractionServer(PassportCaptureModule module, Object passportOnDeviceExtractionServer) {
    return Preconditions.checkNotNull(module.provideOnDeviceExtractionServer((PassportCaptureModule.PassportOnDeviceExtractionServer) passportOnDeviceExtractionServer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
