/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.android.abc.validation;

import com.cyvaren.android.abc.configuration.Configuration;

/** Validates extracted fields with the rules of a configuration's profile. */
public class MultiValidationEngine {
    private final Configuration configuration;
    private final String profileName;

    public MultiValidationEngine(Configuration configuration, String profileName) {
        this.configuration = configuration;
        this.profileName = profileName;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public String getProfileName() {
        return profileName;
    }
}
