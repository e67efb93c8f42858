package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.kmc.ken.engines.ImageProcessor;
import com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile;

public interface ImageProcessorFactory {
    /**
     * Creates image processor
     * @return instance of image processor
     */
    ImageProcessor createProcessor(ImagePerfectionProfile imagePerfectionProfile);

    /**
     * Creates image processor by name
     * @return instance of image processor
     */
    ImageProcessor createProcessorByName(String name);
}
