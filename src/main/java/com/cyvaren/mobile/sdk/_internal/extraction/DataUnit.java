package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.kmc.ken.engines.data.Image;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Data unit itself or what was send to processing after asynchronous data extraction call.
 */

public class DataUnit {
    /**
     * Images data unit consist from.
     */
    public final Image[] images;
    /**
     * Error that happened while the data unit was processed.
     */
    public ExtractionError error;
    /**
     * Indicate if data unit is already processed.
     */
    public boolean processed;

    public DataUnit(Image... images) {
        if(images.length == 0) {
            throw new IllegalArgumentException("images cannot be null or empty");
        }
        if(allNull(new Object[]{images})) {
            throw new IllegalArgumentException("images should contain at least one image");
        }
        this.images = images;
    }

    /**
     * Return list of not null data unit images.
     */
    public Image[] getNonNullImages() {
        Collection<Image> result = new ArrayList<>(images.length);
        for(Image image : images) {
            if(image != null) result.add(image);
        }
        return result.toArray(new Image[result.size()]);
    }

    private boolean allNull(Object... objs) {
        for(Object obj : objs) {
            if(obj != null) return false;
        }
        return true;
    }
}
