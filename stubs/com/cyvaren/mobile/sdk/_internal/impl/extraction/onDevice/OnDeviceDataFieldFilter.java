/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

/** The engine filter of the fields a document kind has. It runs under the SDK licence only; without it every call ends with the licence error. */
public class OnDeviceDataFieldFilter implements com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFilter {
    @javax.inject.Inject
    public OnDeviceDataFieldFilter() {
    }

    @Override
    public java.util.List<com.cyvaren.mobile.sdk.extract.id.DataField> filterFields(String labelImageEngineId, String documentType, java.util.List<com.cyvaren.mobile.sdk.extract.id.DataField> extractedFields) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }
}
