/*
 * Fetches the device profile and, on success, rebuilds the capture server's destinations map keyed
 * by destination name, then returns the server's destination list. On failure it stops the service
 * and throws a KmcRuntimeException. Its ErrorInfo comes from cancellation, the call's own error or
 * a generic login error, with the call's message as the cause.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.klo.logistics.webservice.DeviceProfileResponse;
import com.cyvaren.kmc.klo.logistics.webservice.WebServiceCallResult;
import com.cyvaren.kmc.klo.logistics.webservice.WscDestination;
import com.cyvaren.kmc.klo.logistics.webservice.calls.ProfileService;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

class CaptureServerLoadProfileDestinationsCallable implements Callable {
	CaptureServer captureServer;
	
	@Override
	public Object call() throws Exception {
		return loadDestinations();
	}

	public List<String> loadDestinations() throws Exception {
		WebServiceCallResult callRes = ProfileService.getDeviceProfile(
				captureServer.licenseLogisticsManager,
				captureServer.sharedPreferences,
				captureServer.deviceID);
		if (callRes.getSucceeded())
		{
			// A new map replaces any earlier one; if two destinations share a name, the later one
			// overwrites the earlier.
			captureServer.destinations = new HashMap<String, WscDestination>();
			DeviceProfileResponse response = (DeviceProfileResponse)callRes.getData();
			for (WscDestination dest : response.getShortcuts())
			{
				captureServer.destinations.put(dest.getName(), dest);
			}
			return captureServer.getDestinationList();
		}
		else
		{
			// stopService runs on every failure path before the exception is built.
			captureServer.stopService();
			ErrorInfo err = null;
			if (!callRes.getCancelled())
	        {
	            if (callRes.getError() != null)
	            {
	                err = callRes.getError();
	            }
	            else
	            {
	                err = ErrorInfo.KMC_LO_USER_LOGIN_ERROR;
	            }
	        }
	        else
	        {
	            // A cancelled call maps to the invalid-certificate error, whatever error the
	            // result may carry.
	            err = ErrorInfo.KMC_LO_INVALID_CERTIFICATE;
	        }
	        // Every branch assigns err, so it is non-null here.
	        err.setErrCause(callRes.getMessage());
	        throw new KmcRuntimeException(err);
		}
	}
}
