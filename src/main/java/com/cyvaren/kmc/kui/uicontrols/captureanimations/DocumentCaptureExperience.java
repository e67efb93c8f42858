/*
 * Document capture experience that wires a DocumentDetector into the base capture flow and applies
 * a private copy of the caller's criteria. The public constructor substitutes default criteria for
 * null and delegates to the private one. That constructor injects dependencies, sets up capture
 * with the detector, then applies the criteria. When the capture controller reports no camera, a
 * demo bill image is shown.
 */
package com.cyvaren.kmc.kui.uicontrols.captureanimations;

import android.content.Context;
import android.graphics.Bitmap;

import com.cyvaren.kmc.kui.uicontrols.ImageCaptureView;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.detector.DocumentDetector;
import com.cyvaren.mobile.sdk.resources.Strings;

import javax.inject.Inject;

public class DocumentCaptureExperience extends DocumentBaseCaptureExperience
{
    /**
     * Private copy taken in applyCriteria and never handed out directly.
     */
    private DocumentCaptureExperienceCriteriaHolder criteriaHolder;

    @Inject
    DocumentDetector captureHandler;

    public DocumentCaptureExperience(ImageCaptureView imageCaptureView, DocumentCaptureExperienceCriteriaHolder criteria)
    {
        this(imageCaptureView, criteria != null ? criteria : new DocumentCaptureExperienceCriteriaHolder(), true);
    }

    /**
     * Run from constructors ONLY!
     */
    private DocumentCaptureExperience(ImageCaptureView imageCaptureView, DocumentCaptureExperienceCriteriaHolder criteria, boolean runTimeCriteria)
    {
        super(imageCaptureView, criteria);
        // Injection must run before setupCapture and applyCriteria, since both use captureHandler.
        Injector.getComponent(context.getApplicationContext()).inject(this);
        setupCapture(imageCaptureView, captureHandler, criteria);
        applyCriteria(criteria, runTimeCriteria);
    }

    private void applyCriteria(DocumentCaptureExperienceCriteriaHolder criteria, boolean runTimeCriteria)
    {
        if (criteria == null)
        {
            throw new IllegalArgumentException("criteria is null");
        }
        // 1. Set all common fields
        this.criteriaHolder = new DocumentCaptureExperienceCriteriaHolder(criteria);
        // The base class receives the copy, so later edits to the caller's holder do not change
        // this capture.
        super.setCriteria(criteriaHolder);

        // 2. Set doc type specific fields
        captureHandler.setDetectionSettings(criteriaHolder.getDetectionSettings());

        // 3. Run-time checks
        if ((_captureController.isCameraAvailable() == false) && runTimeCriteria) {
            showDemoBill(context);
        }
    }

    public DocumentCaptureExperienceCriteriaHolder getCriteriaHolder() {
        // Returns a fresh copy, so changes to the result do not affect this experience.
        return new DocumentCaptureExperienceCriteriaHolder( criteriaHolder );
    }

    private void showDemoBill(Context context)
    {
        Bitmap demoImage = Strings.getBitmap(context, "ic_demo_bill");
        setDemoImage(demoImage);
    }

}
