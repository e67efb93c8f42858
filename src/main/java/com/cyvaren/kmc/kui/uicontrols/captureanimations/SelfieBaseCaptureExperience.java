/*
 * Base selfie capture experience that holds an injected selfie view and capture manager for
 * same-package subclasses.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.mobile.sdk._internal.capture.SelfieCaptureManager;
import com.cyvaren.mobile.sdk._internal.view.SelfieView;

import javax.inject.Inject;

/**
 * Base class for selfie capture experiences.
 */
public class SelfieBaseCaptureExperience {
    @Inject
    SelfieView selfieView;

    @Inject
    SelfieCaptureManager captureManager;
}
