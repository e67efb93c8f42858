/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

/** The engine reading a document from an image. It runs under the SDK licence only; without it every call ends with the licence error. */
public class DocumentExtractor implements com.cyvaren.mobile.sdk._internal.extraction.id.VrsDocumentProvider {
    @javax.inject.Inject
    public DocumentExtractor() {
    }

    @Override
    public com.cyvaren.android.abc.document.Document createDocumentFromVrs(String labelImageEngineId, String documentType, com.cyvaren.android.abc.vrs.VrsImage vrsImage) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }
}
