/* Stand-in for the vendor ID-capture SDK (no registry serves it): only the members this project's files call. */
package com.cyvaren.kmc.klo.logistics;

import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;
import com.cyvaren.kmc.kut.utilities.Licensing;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;

/**
 * Grants the capture server's calls under the SDK licence. The calls are made only with a licence,
 * and none is ever set here: every call ends refused with the licensing error.
 */
public class LicenseLogisticsManager {
    /** The result of a call the licence does not allow. */
    public WebServiceCallResult refuse() {
        WebServiceCallResult result = new WebServiceCallResult();
        result.setSucceeded(false);
        result.setError(ErrorInfo.KMC_LO_DEVICE_REG_LICENSING_ERROR);
        result.setMessage(Licensing.check().getErrMsg());
        return result;
    }
}
