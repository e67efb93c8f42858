package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.mobile.sdk.extract.id.IIdExtractor;

/**
 * Returns the instance of the ID extractor implementation.
 */
public interface IdExtractorProvider {
    IIdExtractor getExtractor();
}
