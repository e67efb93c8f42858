/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

/** What opens a passport chip: the MRZ's document number, date of birth and date of expiry (YYMMDD). */
public class NFCTagParameters {
    private final String documentNumber;
    private final String dateOfBirth;
    private final String dateOfExpiry;

    public NFCTagParameters(String documentNumber, String dateOfBirth, String dateOfExpiry) {
        this.documentNumber = documentNumber;
        this.dateOfBirth = dateOfBirth;
        this.dateOfExpiry = dateOfExpiry;
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDateOfExpiry() {
        return dateOfExpiry;
    }
}
