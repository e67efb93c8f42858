package com.cyvaren.mobile.sdk._internal.extraction.id;

import bolts.Task;

import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;

/**
 * Interface for getting a batch of document fields from images or barcodes.
 */
public interface IdBatchExtractor {

    /**
     * Extracts a batch of fields from a full document image.
     *
     * @param countryKey a key of a country used in ID extraction.
     * @param documentKey a key of a document used in ID extraction.
     * @param image an image of a document.
     * @return a task containing a list of extracted fields.
     */
    Task<List<DataField>> extractFromImage(String countryKey, String documentKey, Image image);

    /**
     * Extracts a batch of fields from a barcode.
     *
     * @param countryKey a key of a country used in ID extraction.
     * @param documentKey a key of a document used in ID extraction.
     * @param barcode barcode data.
     * @param barCodeType barcode type.
     * @return a task containing a list of extracted fields.
     */
    Task<List<DataField>> extractFromBarcode (String countryKey, String documentKey, String barcode, BarCodeType barCodeType);
}
