package com.cyvaren.mobile.sdk._internal.extraction.id;

import bolts.Task;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.check.ImageCheckResult;

/**
 * Interface of a task that checks whether a document was scanned properly.
 */
public interface ImageCheckTask {

    /**
     * Task performed after a document is scanned.
     *
     * @param imageToCheck an image to check.
     * @param isFront a flag that indicates whether the front part of a document is checked.
     * @return a task performed after a document is scanned.
     */
    Task<ImageCheckResult> checkImage(Image imageToCheck, boolean isFront);
}
