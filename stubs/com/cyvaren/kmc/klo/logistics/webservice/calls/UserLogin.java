/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice.calls;

import android.content.SharedPreferences;

import com.cyvaren.kmc.klo.logistics.LicenseLogisticsManager;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;

/** Logs the user in; the answer lists the user's destinations. The call runs under the SDK licence only. */
public class UserLogin {
    public static WebServiceCallResult login(LicenseLogisticsManager licenseLogisticsManager, String url, String username, String password, SharedPreferences sharedPreferences, String deviceID) {
        return licenseLogisticsManager.refuse();
    }
}
