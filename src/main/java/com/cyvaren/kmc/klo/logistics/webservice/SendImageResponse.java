/*
 * Maps an image upload SOAP reply to its error message, result code and retry flag, reading each
 * through getSoapProperty with a default.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import com.cyvaren.kmc.klo.logistics.service.CyvarenWebServiceConnectorService;

import org.ksoap2.repackaged.serialization.SoapObject;

public class SendImageResponse implements CyvarenWebServiceResponseBase {
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String value) {
		errorMessage = value;
	}

	/**
	 * Result code returned by the server.
	 */
	private int resultCode;

	public void setResultCode(int value) {
		resultCode = value;
	}

	/**
	 * Indicates that doing a retry on the request may fix the problem.
	 */
	private boolean retryOk;

	public void setRetryOk(boolean retryOk) {
		this.retryOk = retryOk;
	}

	/**
	 * Each call returns a new instance; the SOAP object is only read.
	 */
	public static SendImageResponse fromSoapObject(SoapObject response) {
		SendImageResponse sir = new SendImageResponse();

		String s = CyvarenWebServiceConnectorService.getSoapProperty(response,
				"errorMessage", null);
		sir.setErrorMessage(s);

		s = CyvarenWebServiceConnectorService.getSoapProperty(response,
				"resultCode", "-1");
		// An absent resultCode gives -1; text that is not an integer makes parseInt throw.
		sir.setResultCode(Integer.parseInt(s));

		s = CyvarenWebServiceConnectorService.getSoapProperty(response,
				"retryOk", "false");
		// Only the exact lowercase "true" sets retryOk; anything else, or no property, leaves it
		// false.
		boolean retryOk = "true".equals(s);
		sir.setRetryOk(retryOk);

		return sir;
	}

}
