/*
 * Logs the current user out and requires that destinations were loaded first. A stored profile
 * whose username and password are both blank after trimming skips the web call and only stops the
 * service. Otherwise UserLogout runs with the stored profile's URL and credentials. Success stops
 * the service; failure throws, with the error picked from cancellation, the call's error or a
 * generic logout error.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;
import com.cyvaren.kmc.klo.logistics.webservice.calls.UserLogout;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.concurrent.Callable;

class CaptureServerLogoutCallable implements Callable {
	CaptureServer captureServer;
	
	@Override
	public Object call() throws Exception {
		return logoutUser();
	}

	public Void logoutUser() throws Exception {
		// only performs logout if the user has been logged into.
        if (captureServer.destinations == null)
        {
            throw new KmcRuntimeException(ErrorInfo.KMC_LO_NOT_LOGGED_IN);
        }
        
        // For example, username "  " and password "" both trim to empty, so no logout request is
        // sent.
        if (captureServer.userProfile != null && captureServer.userProfile.getUsername().trim().equalsIgnoreCase("") &&
            captureServer.userProfile.getPassword().trim().equalsIgnoreCase(""))
        {
        	captureServer.stopService();
            return null;
        }
        
        WebServiceCallResult callRes = UserLogout.logout(
        		captureServer.licenseLogisticsManager,
        		captureServer.userProfile.getUrl(),
                captureServer.userProfile.getUsername(), 
                captureServer.userProfile.getPassword(), 
                captureServer.deviceID,
                captureServer.sharedPreferences);
        
        if (callRes.getSucceeded())
        {
        	captureServer.stopService();
            return null;
        }
        else
        {
            ErrorInfo err = null;
            // stopService is not called on this failure path, only on the two success paths above.
            if (!callRes.getCancelled())
            {
                if (callRes.getError() != null)
                {
                    err = callRes.getError();
                }
                else
                {
                    err = ErrorInfo.KMC_LO_USER_LOGOUT_ERROR;
                }
            }
            else
            {
                err = ErrorInfo.KMC_LO_INVALID_CERTIFICATE;
            }
            err.setErrCause(callRes.getMessage());
            throw new KmcRuntimeException(err);
        }
	}
}
