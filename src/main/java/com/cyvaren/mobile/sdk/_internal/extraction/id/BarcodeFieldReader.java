package com.cyvaren.mobile.sdk._internal.extraction.id;

import com.cyvaren.kmc.ken.engines.data.BarCodeType;
import com.cyvaren.mobile.sdk.extract.id.DataField;

import java.util.List;
import java.util.Set;

public interface BarcodeFieldReader {
    /**
     * Returns after parsing barcode data a set of fields that is convenient
     * to work with in the application.
     *
     * @param countryKey a key of a country used in ID extraction.
     * @param documentKey a key of a document used in ID extraction.
     * @param barcodeType type of a barcode as received from a barcode recognition engine.
     * @param barcodeData barcode data read from captured barcode's payload string.
     */
    List<DataField> readBarcodeFields(String countryKey, String documentKey, BarCodeType barcodeType, String barcodeData);

    /**
     * A set of barcode types that are supported by the reader.
     *
     * @param countryKey a key of a country used in ID extraction.
     * @param documentKey a key of a document used in ID extraction.
     */
    Set<BarCodeType> getSupportedBarcodeTypes(String countryKey, String documentKey);
}
