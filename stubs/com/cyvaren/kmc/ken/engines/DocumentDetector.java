/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines;

import android.graphics.Bitmap;

import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

/**
 * Finds a document in a frame with the SDK's engine. The engine runs only under the SDK licence;
 * without it no document is ever found.
 */
public class DocumentDetector implements IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> {
    @Override
    public DocumentDetectionResult detect(DocumentDetectionSettings settings, Bitmap bitmap) {
        return null;
    }

    @Override
    public void release() {
    }
}
