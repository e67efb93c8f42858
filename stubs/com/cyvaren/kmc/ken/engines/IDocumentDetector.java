/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines;

import android.graphics.Bitmap;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

public interface IDocumentDetector<T extends DocumentDetectionSettings, U extends DocumentDetectionResult> {
    U detect(T settings, Bitmap bitmap);
    void release();
}
