/*
 * Finishes uploading a document. It sends the remaining pages, adds page-property keywords, then
 * uploads the scan container for the user's server URL, returning the success ErrorInfo's ordinal.
 * A step whose ErrorInfo is not success throws, so the later steps never run.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.klo.logistics.data.Document;
import com.cyvaren.kmc.klo.logistics.data.UserProfile;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.HashMap;
import java.util.concurrent.Callable;

class CaptureServerUploadDocumentCallable implements Callable {
	CaptureServer captureServer;
	IProgressListener progressListener;
	Document document;
	UserProfile userProfile;
	
	@Override
	public Object call() throws Exception {
		return uploadDocument();
	}

	public Integer uploadDocument() throws Exception {
		// send remaining pages in document
        ErrorInfo errInfo = captureServer.uploadRemainingPages(document);
        if (errInfo != ErrorInfo.KMC_SUCCESS)
        {
            throw new KmcRuntimeException(errInfo);
        }
        
        // Runs only after the remaining pages were sent successfully.
        captureServer.addKeywordsToDocumentForPagePropertiesDt(document);
        
        // send uploadDtScanContainer document
        String userKey = captureServer.getServerUrl(userProfile);
        // The busy map is created lazily on the server and shared; this URL's entry is reset to
        // false before the container upload starts.
        if (captureServer.servicesBusy == null)
        {
        	captureServer.servicesBusy = new HashMap<String, Boolean>();
        }
        captureServer.servicesBusy.put(userKey, false);
        // The document's own type is passed alongside the document, together with the URL key and
        // the progress listener.
        errInfo = captureServer.uploadDTScanContainer(userProfile,
                        document.getDocumentType(),
                        document,
                        userKey,
                        progressListener);
        // if error code not success, throw
        if (errInfo != ErrorInfo.KMC_SUCCESS)
        {
            throw new KmcRuntimeException(errInfo);
        }
        
        // Only reached on success, so this is always the ordinal of KMC_SUCCESS.
        return errInfo.ordinal();
	}
}
