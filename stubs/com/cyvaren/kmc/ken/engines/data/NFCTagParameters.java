/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.ken.engines.data;

public class NFCTagParameters {
    private byte[] documentNumber;
    public byte[] getDocumentNumber() {
        return documentNumber;
    }
    private Object dateOfBirth;
    public Object getDateOfBirth() {  // FIXME return type Object/*?*/
        return dateOfBirth;
    }
    private Object dateOfExpiry;
    public Object getDateOfExpiry() {  // FIXME return type Object/*?*/
        return dateOfExpiry;
    }
}
