/*
 * Dagger members injector for DocumentCaptureExperience. Only the static injectCaptureHandler
 * writes the detector field, and injectMembers leaves the instance unchanged.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.mobile.sdk.detector.DocumentDetector;

import dagger.MembersInjector;

public final class DocumentCaptureExperience_MembersInjector implements MembersInjector<DocumentCaptureExperience> {
  public static void injectCaptureHandler(DocumentCaptureExperience instance,
      DocumentDetector captureHandler) {
    // Stores the reference as given.
    instance.captureHandler = captureHandler;
  }

  @Override
  public void injectMembers(DocumentCaptureExperience instance) {
    // members are set through the static inject methods
  }
}
