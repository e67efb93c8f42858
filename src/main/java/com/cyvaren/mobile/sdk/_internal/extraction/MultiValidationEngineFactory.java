package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.android.abc.configuration.Configuration;
import com.cyvaren.android.abc.validation.MultiValidationEngine;

/**
 * Factory for the {@link MultiValidationEngine}.
 */

public interface MultiValidationEngineFactory {
    /**
     * Create instance for {@link MultiValidationEngine}
     * @param configuration current configuration
     * @param profileName name of selected profile
     * @return new {@link MultiValidationEngine} instance
     */
    MultiValidationEngine createValidationEngine(Configuration configuration, String profileName);
}
