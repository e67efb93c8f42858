package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.android.abc.configuration.Configuration;

public interface IdConfigurationProvider {
    /**
     * Creates configuration for given country and document.
     * @param countryName country identifier
     * @param documentName document identifier
     * @return configuration for given country and document
     */
    Configuration createConfiguration(String countryName, String documentName);
}
