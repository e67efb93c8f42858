/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice.calls;

import android.content.SharedPreferences;

import com.cyvaren.kmc.klo.logistics.LicenseLogisticsManager;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;

/** Logs the user out. The call runs under the SDK licence only. */
public class UserLogout {
    public static WebServiceCallResult logout(LicenseLogisticsManager licenseLogisticsManager, String url, String username, String password, String deviceID, SharedPreferences sharedPreferences) {
        return licenseLogisticsManager.refuse();
    }
}
