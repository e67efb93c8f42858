package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.android.abc.configuration.Configuration;
import com.cyvaren.android.abc.content_analytics.MultiExtractionEngine;

/**
 * Factory for the {@link MultiExtractionEngine}
 */

public interface MultiExtractionEngineFactory {
    /**
     * Creates new {@link MultiExtractionEngine}
     * @param configuration current configuration
     * @param profileName name of selected profile
     * @return new engine
     */
    MultiExtractionEngine createEngine(Configuration configuration, String profileName);
}
