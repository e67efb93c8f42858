/*
 * Logs a user in with the URL, username and password from a supplied UserProfile. It then fills
 * the capture server's destinations map from the response and returns the server's destination
 * list. Login data from the response, when non-empty, is stored on the capture server's own user
 * profile, not on the one passed in. A failed call stops the service and throws, with the error
 * chosen by cancellation, then the call's error, then a generic login error.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.klo.logistics.data.UserProfile;
import com.cyvaren.kmc.klo.logistics.webservice.UserLoginResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;
import com.cyvaren.kmc.klo.logistics.webservice.WscDestination;
import com.cyvaren.kmc.klo.logistics.webservice.calls.UserLogin;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

class CaptureServerLoginCallable implements Callable {
	/**
	 * This profile supplies the credentials; captureServer.userProfile, which may be a different
	 * object, receives the login data.
	 */
	UserProfile userProfile;
	CaptureServer captureServer;
	
	@Override
	public Object call() throws Exception {
		return loginUser();
	}

	public List<String> loginUser() throws Exception {
		if (userProfile == null) {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION,
            		new com.cyvaren.kmc.kut.utilities.error.IllegalArgumentException("login: userProfile parameter is null"));
		}
        
        // Only emptiness is checked, so a username of spaces passes; a null username would throw a
        // NullPointerException before any request.
        if (userProfile.getUsername().isEmpty())
        {
            throw new KmcRuntimeException(ErrorInfo.KMC_LO_USERNAME_NOT_SET);
        }
        WebServiceCallResult callResult = UserLogin.login(
        		captureServer.licenseLogisticsManager, 
        		userProfile.getUrl(),
                userProfile.getUsername(), 
                userProfile.getPassword(), 
                captureServer.sharedPreferences,
                captureServer.deviceID);
                
        if (callResult.getSucceeded())
        {
            // The map is assigned only on success; a failed login skips this and goes straight to
            // stopService and the exception.
            captureServer.destinations = new HashMap<String, WscDestination>();
            UserLoginResponse loginResponse = (UserLoginResponse)callResult.getData();
            for (WscDestination dest : loginResponse.getDestinations())
            {
            	captureServer.destinations.put(dest.getName(), dest);
            }
            if ((loginResponse.getLoginData() != null) && !loginResponse.getLoginData().isEmpty())
            {
            	// This writes to captureServer.userProfile, so that field must be non-null when
            	// login succeeds; null or empty login data leaves the stored value unchanged.
            	captureServer.userProfile.setLoginData(loginResponse.getLoginData());
            }
            
            return captureServer.getDestinationList();
        }
        else
        {
        	captureServer.stopService();
            ErrorInfo err = null;
            if (!callResult.getCancelled())
            {
                if (callResult.getError() != null)
                {
                    err = callResult.getError();
                }
                else
                {
                    err = ErrorInfo.KMC_LO_USER_LOGIN_ERROR;
                }
            }
            else
            {
                // Cancellation takes this branch regardless of any error the call result carries.
                err = ErrorInfo.KMC_LO_INVALID_CERTIFICATE;
            }
            err.setErrCause(callResult.getMessage());
            throw new KmcRuntimeException(err);
        }
	}
}
