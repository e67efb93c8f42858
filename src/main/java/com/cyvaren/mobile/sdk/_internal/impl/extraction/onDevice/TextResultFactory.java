/*
 * Supplies an ExtractionOutput: each get() fetches a TextOcrEngine from its provider and passes it
 * to the module's provideProcessBackCallbackStage through the static provideTextResult.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.analysis.TextOcrEngine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextResultFactory implements Factory<ExtractionOutput> {
    private Provider<TextOcrEngine> ocrProvider;

    private IdExtractionModule module;

    @Override
    public ExtractionOutput get() {
        return provideTextResult(module, ocrProvider.get());
    }

    /**
     * A null from the module throws NullPointerException with the message below instead of being
     * returned.
     */
    public static ExtractionOutput provideTextResult(IdExtractionModule instance, TextOcrEngine ocr) {
        return Preconditions.checkNotNull(instance.provideProcessBackCallbackStage(ocr),
                "Cannot return null from a non-@Nullable @Provides method");
    }

}
