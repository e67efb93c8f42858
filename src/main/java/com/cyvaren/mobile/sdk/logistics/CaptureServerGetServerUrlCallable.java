/*
 * A Callable that returns the server URL for the session's user profile, refusing when no
 * destinations have been loaded.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.concurrent.Callable;

class CaptureServerGetServerUrlCallable implements Callable {
	CaptureServer captureServer;
	
	@Override
	public Object call() throws Exception {
		return getServerUrl();
	}

	public String getServerUrl() throws Exception {
		// A null destinations map is the not-logged-in signal used across these callables; when it
		// is null, the URL lookup is never attempted.
		if (captureServer.destinations == null)
        {
            throw new KmcRuntimeException(ErrorInfo.KMC_LO_NOT_LOGGED_IN);
        }
        return captureServer.getServerUrl(captureServer.userProfile);
	}
}
