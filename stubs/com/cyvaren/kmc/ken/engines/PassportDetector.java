/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines;

import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.PassportDetectionSettings;

import javax.inject.Inject;

/** Finds a passport page with the SDK's engine; without the SDK licence nothing is found. */
public class PassportDetector implements IPassportDetector {
    @Inject
    public PassportDetector() {
    }

    @Override
    public DocumentDetectionResult detect(PassportDetectionSettings settings, Bitmap bitmap) {
        return null;
    }

    @Override
    public void release() {
    }
}
