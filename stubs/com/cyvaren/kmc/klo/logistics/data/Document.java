/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.data;

public class Document {
    private Object documentType;
    public Object getDocumentType() {  // FIXME return type Object/*?*/
        return documentType;
    }
}
