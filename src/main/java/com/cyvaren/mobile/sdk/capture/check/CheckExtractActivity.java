/*
 * Screen that hands captured check images to a CheckExtractor. onCreate injects the extractor,
 * reads CheckParameters from the saved state, then configures and registers it. onImageCaptured
 * then sends either one image or a front/back pair.
 */
package com.cyvaren.mobile.sdk.capture.check;

import android.os.Bundle;

import com.cyvaren.kmc.ken.engines.data.CheckSide;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk._internal.dagger.Injector;
import com.cyvaren.mobile.sdk.capture.ExtractActivity;

import javax.inject.Inject;

public class CheckExtractActivity extends ExtractActivity<CheckExtractorResponse> {
    @Inject
    CheckExtractor extractor;
    private CheckParameters checkParameters;

    @Override
    public void onCreate(Bundle savedState) {
        // Injection comes first because extractor stays null until then, and configure below
        // dereferences it.
        Injector.getComponent(this).inject(this);
        super.onCreate(savedState);

        checkParameters = (CheckParameters) getParameters(savedState);
        // configure must run before setExtractor so the extractor already has its RTTI or KTA
        // server installed.
        extractor.configure(checkParameters);
        setExtractor(extractor);
    }

    @Override
    public void onImageCaptured(Image image) {
        // When the other side's image path is known, both sides are sent front first. A captured
        // FRONT image leads and the stored image follows; any other side reverses the order.
        // Otherwise only the new image is extracted.
        if ((checkParameters != null) && (checkParameters.otherSide != null)) {
            if (CheckSide.FRONT.equals(checkParameters.side)) {
                extractor.extract(image, loadImage(checkParameters.otherSide.otherSideImagePath));
            } else {
                extractor.extract(loadImage(checkParameters.otherSide.otherSideImagePath), image);
            }
        } else {
            extractor.extract(image);
        }
    }
}
