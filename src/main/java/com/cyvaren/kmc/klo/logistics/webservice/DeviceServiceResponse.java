/*
 * Maps a device service SOAP reply to an error message, a result code and a retry flag, each with
 * a default when the property is absent.
 */
package com.cyvaren.kmc.klo.logistics.webservice;

import com.cyvaren.kmc.klo.logistics.service.CyvarenWebServiceConnectorService;

import org.ksoap2.repackaged.serialization.SoapObject;

public class DeviceServiceResponse implements CyvarenWebServiceResponseBase {

	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String value) {
		errorMessage = value;
	}

	private int resultCode;

	public int getResultCode() {
		return resultCode;
	}

	public void setResultCode(int value) {
		resultCode = value;
	}

	private boolean retryOk;

	public void setRetryOk(boolean retryOk) {
		this.retryOk = retryOk;
	}

	public static DeviceServiceResponse fromSoapObject(SoapObject response) {
		DeviceServiceResponse dpr = new DeviceServiceResponse();

		String s = CyvarenWebServiceConnectorService.getSoapProperty(response, "errorMessage", null);
		dpr.setErrorMessage(s);

		// An absent code parses as -1; a non-numeric value throws NumberFormatException out of
		// fromSoapObject.
		s = CyvarenWebServiceConnectorService.getSoapProperty(response, "resultCode", "-1");
		dpr.setResultCode(Integer.parseInt(s));

		s = CyvarenWebServiceConnectorService.getSoapProperty(response, "retryOk", "false");
		// Case-sensitive match: only exactly "true" sets the flag, so "True" or a missing value
		// gives false.
		boolean retryOk = "true".equals(s);
		dpr.setRetryOk(retryOk);

		return dpr;
	}
}
