/*
 * Dagger members injector for DocumentBaseCaptureExperience: its static methods write the capture
 * controller and overlay view straight into the instance's fields, while injectMembers sets
 * nothing, so those fields are filled only through the static calls.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.mobile.sdk._internal.capture.CaptureController;

import dagger.MembersInjector;

public final class DocumentBaseCaptureExperience_MembersInjector implements MembersInjector<DocumentBaseCaptureExperience> {
  public static void injectCaptureController(DocumentBaseCaptureExperience instance,
      CaptureController captureController) {
    instance._captureController = captureController;
  }
  public static void injectOverlayViewInternal(DocumentBaseCaptureExperience instance,
      IDocumentBaseOverlayView overlayViewInternal) {
    instance._overlayViewInternal = overlayViewInternal;
  }

  @Override
  public void injectMembers(DocumentBaseCaptureExperience instance) {
    // members are set through the static inject methods
  }
}
