/*
 * Member injector for PassportCaptureModule.PassportOnDeviceExtractionServer that leaves the
 * instance unchanged. Its extractor is set by the server's factory instead.
 */
package com.cyvaren.mobile.sdk.capture.passport;

import dagger.MembersInjector;

public final class PassportCaptureModule_PassportOnDeviceExtractionServer_MembersInjector implements MembersInjector<PassportCaptureModule.PassportOnDeviceExtractionServer> {
  @Override
  public void injectMembers(PassportCaptureModule.PassportOnDeviceExtractionServer instance) {
    // do nothing
  }
}
