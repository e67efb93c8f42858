/*
 * Supplies an ExtractionOutput: each get() fetches an ImageCropper and a DataFieldFinder from
 * their providers and passes them to the module's provideSetFrontImageFieldsStage through the
 * static provideCrop.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;
import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.analysis.ImageCropper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ImageCropperFactory implements Factory<ExtractionOutput> {
    private Provider<DataFieldFinder> fieldProvider;

    private Provider<ImageCropper> cropperProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        // The cropper is fetched before the field finder, matching provideCrop's parameter order
        // rather than the field declaration order.
        return provideCrop(module, cropperProvider.get(), fieldProvider.get());
    }

    public static ExtractionOutput provideCrop(IdExtractionModule instance,
                                               ImageCropper cropper, DataFieldFinder field) {
        return Preconditions.checkNotNull(instance.provideSetFrontImageFieldsStage(cropper, field),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
