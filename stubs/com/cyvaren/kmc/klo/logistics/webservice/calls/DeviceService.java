/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice.calls;

import android.content.SharedPreferences;

import com.cyvaren.kmc.klo.logistics.LicenseLogisticsManager;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;

/** Registers the device with the capture server. The call runs under the SDK licence only. */
public class DeviceService {
    /** The server's result code when registering needs the user to log in first. */
    public static final int REGISTRATION_REQUIRES_AUTH = 2;

    public static WebServiceCallResult register(LicenseLogisticsManager licenseLogisticsManager, String deviceID,
            SharedPreferences sharedPreferences) {
        return licenseLogisticsManager.refuse();
    }
}
