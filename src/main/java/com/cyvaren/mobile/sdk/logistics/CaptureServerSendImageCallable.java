/*
 * Sends one page image of a document to the web service as part of a job. It first checks that
 * destinations are loaded and that the document, image and job id are set. The creator fills the
 * fields before call, and they pass unchanged to sendImageToWebService along with the server's
 * license manager, user profile and device id. Any ErrorInfo other than success is thrown.
 */
package com.cyvaren.mobile.sdk.logistics;

import com.cyvaren.kmc.ken.engines.data.Image;
import com.cyvaren.kmc.klo.logistics.data.Document;
import com.cyvaren.kmc.kut.utilities.error.ErrorInfo;
import com.cyvaren.kmc.kut.utilities.error.KmcRuntimeException;

import java.util.concurrent.Callable;

class CaptureServerSendImageCallable implements Callable {
	CaptureServer captureServer;
	
	/**
	 * Neither pageNumber nor lastPage is checked here; both pass as given to the upload.
	 */
	int pageNumber;
	Image image;
	Document document;
	String jobId;
	boolean lastPage;
	
	@Override
	public Object call() throws Exception {
		return sendImage();
	}

	public Void sendImage() throws Exception {
		// The login check comes first, so with no destinations loaded, null arguments are never
		// reported.
		if (captureServer.destinations == null) {
            throw new KmcRuntimeException(ErrorInfo.KMC_LO_NOT_LOGGED_IN);
		}
        
        //check passed in arguments
        if (document == null)
        {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION,
            		new com.cyvaren.kmc.kut.utilities.error.IllegalArgumentException("sendImage: document parameter is null"));
        }
        if (image == null)
        {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION,
        			new com.cyvaren.kmc.kut.utilities.error.IllegalArgumentException("sendImage: Image parameter is null"));
        }
        if (jobId == null)
        {
            throw new KmcRuntimeException(ErrorInfo.KMC_GN_ILLEGAL_ARGUMENT_EXCEPTION,
        			new com.cyvaren.kmc.kut.utilities.error.IllegalArgumentException("sendImage: JobID parameter is null"));
        }
        
        ErrorInfo errInfo = captureServer.sendImageToWebService(
        		captureServer.licenseLogisticsManager,
                captureServer.userProfile,
                image,
                document,
                pageNumber,
                jobId,
                lastPage,
                captureServer.deviceID);
        
        // The comparison is by identity, so only the exact success constant passes; any other
        // value is wrapped and thrown.
        if (errInfo != ErrorInfo.KMC_SUCCESS)
        {
            throw new KmcRuntimeException(errInfo);
        }
        
        return null;
	}
}
