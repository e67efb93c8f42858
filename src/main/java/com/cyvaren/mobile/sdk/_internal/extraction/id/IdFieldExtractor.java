package com.cyvaren.mobile.sdk._internal.extraction.id;

import bolts.Task;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

/** Interface for extracting document fields for a specific ID type. */
public interface IdFieldExtractor {
    /**
     * Extracts fields from an image according to an ID type.
     *
     * @param countryKey a key of a country used in ID extraction.
     * @param documentKey a key of a document used in ID extraction.
     * @param selectedImage an image of a document.
     * @return a list of extracted fields for a specific ID type.
     */
    Task<List<DataField>> extractFields (String countryKey, String documentKey, Image selectedImage);
}
