/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice.calls;

import com.cyvaren.kmc.klo.logistics.webservice.GetIndexFieldsResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;

public class ProfileService {
    public static WebServiceCallResult getDeviceProfile(GetIndexFieldsResponse licenseLogisticsManager, Object sharedPreferences, Object deviceID) {
        // FIXME body
        return null;
    }
}
