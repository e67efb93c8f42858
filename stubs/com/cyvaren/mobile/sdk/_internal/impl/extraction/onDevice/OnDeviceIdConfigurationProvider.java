/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

/** The engine configurations of the ID kinds. It runs under the SDK licence only; without it every call ends with the licence error. */
public class OnDeviceIdConfigurationProvider implements com.cyvaren.mobile.sdk._internal.extraction.id.IdConfigurationProvider {
    @javax.inject.Inject
    public OnDeviceIdConfigurationProvider() {
    }

    @Override
    public com.cyvaren.android.abc.configuration.Configuration createConfiguration(String countryName, String documentName) {
        throw new com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException(com.cyvaren.kmc.kut.utilities.Licensing.check());
    }
}
