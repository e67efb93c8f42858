/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.extraction;

import com.cyvaren.android.abc.configuration.Configuration;
import com.cyvaren.android.abc.validation.MultiValidationEngine;

/** Makes the validation engines of the extraction. */
public class ExtractionGateway implements MultiValidationEngineFactory {
    @Override
    public MultiValidationEngine createValidationEngine(Configuration configuration, String profileName) {
        return new MultiValidationEngine(configuration, profileName);
    }
}
