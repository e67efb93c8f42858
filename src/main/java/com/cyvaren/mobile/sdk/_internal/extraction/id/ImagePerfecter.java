package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.ken.engines.data.ImagePerfectionProfile;

public interface ImagePerfecter {
    /**
     * Optimizes the image for data extraction by applying
     * necessary image processing.
     *
     * @param documentName name of a document to use for extraction.
     * @param image        image to optimize.
     * @return optimized image.
     */
    Image perfectImage(String documentName, Image image);

    /**
     * Optimizes the image for data extraction by applying
     * necessary image processing.
     *
     * @param profile {@link ImagePerfectionProfile} to use for perfection.
     * @param image   an image to optimize.
     * @return optimized image.
     */
    Image perfectImageWithProfile(ImagePerfectionProfile profile, Image image);
}
