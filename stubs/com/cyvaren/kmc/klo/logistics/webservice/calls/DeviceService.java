/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics.webservice.calls;

import com.cyvaren.kmc.klo.logistics.webservice.GetIndexFieldsResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;

public enum DeviceService {
    
    REGISTRATION_REQUIRES_AUTH;
    public static WebServiceCallResult register(GetIndexFieldsResponse licenseLogisticsManager, Object deviceID, Object sharedPreferences) {
        // FIXME body
        return null;
    }
}
