/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

/** The engine checking image quality. It runs under the SDK licence only; without it every call ends with the licence error. */
public class OnDeviceImageCheckTask implements com.cyvaren.mobile.sdk._internal.extraction.id.ImageCheckTask {
    @javax.inject.Inject
    public OnDeviceImageCheckTask() {
    }

    @Override
    public bolts.Task<com.cyvaren.mobile.sdk.check.ImageCheckResult> checkImage(com.cyvaren.kmc.ken.engines.data.Image imageToCheck, boolean isFront) {
        return bolts.Task.forError(new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check()));
    }
}
