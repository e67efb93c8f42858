/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

/** The engine reading ID fields from images and bar codes. It runs under the SDK licence only; without it every call ends with the licence error. */
public class OnDeviceIdBatchExtractor implements com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor {
    @javax.inject.Inject
    public OnDeviceIdBatchExtractor() {
    }

    @Override
    public bolts.Task<java.util.List<com.cyvaren.mobile.sdk.extract.id.DataField>> extractFromImage(String countryKey, String documentKey, com.cyvaren.kmc.ken.engines.data.Image image) {
        return bolts.Task.forError(new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check()));
    }

    @Override
    public bolts.Task<java.util.List<com.cyvaren.mobile.sdk.extract.id.DataField>> extractFromBarcode(String countryKey, String documentKey, String barcode, com.cyvaren.kmc.ken.engines.data.BarCodeType barCodeType) {
        return bolts.Task.forError(new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check()));
    }
}
