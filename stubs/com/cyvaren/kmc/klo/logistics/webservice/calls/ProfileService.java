/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice.calls;

import android.content.SharedPreferences;

import com.cyvaren.kmc.klo.logistics.LicenseLogisticsManager;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;

/** Reads the device's profile: its destinations. The call runs under the SDK licence only. */
public class ProfileService {
    public static WebServiceCallResult getDeviceProfile(LicenseLogisticsManager licenseLogisticsManager, SharedPreferences sharedPreferences, String deviceID) {
        return licenseLogisticsManager.refuse();
    }
}
