/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;

public class DocumentBaseCaptureExperience {
    private final Object object;
    private final Object object2;
    public DocumentBaseCaptureExperience(Object object, Object object2) {
        this.object = object;
        this.object2 = object2;
    }
    private final ImageCaptureView imageCaptureView;
    private final DocumentCaptureExperienceCriteriaHolder documentCaptureExperienceCriteriaHolder;
    public DocumentBaseCaptureExperience(ImageCaptureView imageCaptureView, DocumentCaptureExperienceCriteriaHolder documentCaptureExperienceCriteriaHolder) {
        this.imageCaptureView = imageCaptureView;
        this.documentCaptureExperienceCriteriaHolder = documentCaptureExperienceCriteriaHolder;
    }
    public Object _captureController;  // Object/*?*/
    public Object _overlayViewInternal;  // Object/*?*/
    public void onFirstMessage(CaptureMessage message) {
        // FIXME body (overridden in FixedAspectRatioCaptureExperience.java)
        
    }
    public void onSecondMessage(CaptureMessage message) {
        // FIXME body (overridden in FixedAspectRatioCaptureExperience.java)
        
    }
    public void onThirdMessage(CaptureMessage message) {
        // FIXME body (overridden in FixedAspectRatioCaptureExperience.java)
        
    }
    public void onFourthMessage(CaptureMessage message) {
        // FIXME body (overridden in FixedAspectRatioCaptureExperience.java)
        
    }
    public void onUserInstructionMessage(CaptureMessage message) {
        // FIXME body (overridden in PassportCaptureExperience.java)
        
    }
    public void onSecondMessage(CaptureMessage message) {
        // FIXME body (overridden in PassportCaptureExperience.java)
        
    }
}
