/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.barcodeparser;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Reads the data elements of an identity document's bar code: one element a line, a three-letter id then its value. */
public class BarcodeParser {
    public enum Symbology { PDF417, QR, CODE39 }

    /** Every symbology may hold a region's data. */
    public Set<Symbology> getSymbologies(String regionKey) {
        return EnumSet.allOf(Symbology.class);
    }

    public Map<String, String> parse(String data, String regionKey) throws BarcodeParserException {
        if (data == null || data.trim().isEmpty()) {
            throw new BarcodeParserException(BarcodeParserException.INVALID_DATA, "empty bar code data");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        for (String line : data.split("[\\r\\n\\x1e]+")) {
            String element = line.trim();
            if (element.length() > 3 && element.substring(0, 3).matches("[A-Z]{3}")) {
                fields.put(element.substring(0, 3), element.substring(3).trim());
            }
        }
        if (fields.isEmpty()) {
            throw new BarcodeParserException(BarcodeParserException.INVALID_DATA, "no data elements found");
        }
        return fields;
    }
}
